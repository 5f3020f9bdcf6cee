// Stand-in for Compose's RootForTest as PostHog's replay reads it (invented name): a root view's semantics owner.
package ui

import semantics.SemanticsOwner

interface RootForTest {
    val semanticsOwner: SemanticsOwner?
}
