// Stand-in for PostHog's replay mask tags (invented name): the test tags that mask or unmask a node.
package replay

enum class MaskTag(val tag: String) { MASK("ph-no-capture"), UNMASK("ph-capture") }
