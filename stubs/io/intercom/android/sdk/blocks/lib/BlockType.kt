// Stand-in for Intercom's block types (io.intercom.android.sdk.blocks.lib.BlockType): the ones the table
// block names, with the names they have in message JSON.
package io.intercom.android.sdk.blocks.lib

enum class BlockType(val serializedName: String) {
    PARAGRAPH("paragraph"),
    TABLE("table"),
}
