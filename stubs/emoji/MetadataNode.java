// Stand-in for emoji2's MetadataRepo.Node under an invented name: a trie node keyed by code point;
// a node that ends an emoji sequence carries its rasterizer.
package emoji;

import android.util.SparseArray;

public class MetadataNode {
    public SparseArray<MetadataNode> children;
    public GlyphRasterizer rasterizer;

    public MetadataNode() {
    }

    public MetadataNode(GlyphRasterizer rasterizer) {
        this.rasterizer = rasterizer;
    }
}
