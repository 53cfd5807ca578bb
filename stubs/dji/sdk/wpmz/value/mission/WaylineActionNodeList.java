// Stand-in for the DJI WPMZ SDK WaylineActionNodeList: one level of an action tree.
package dji.sdk.wpmz.value.mission;

public class WaylineActionNodeList {
    private java.util.List<WaylineActionTreeNode> nodes;

    public WaylineActionNodeList(java.util.List<WaylineActionTreeNode> nodes) {
        this.nodes = nodes;
    }

    public java.util.List<WaylineActionTreeNode> getNodes() { return nodes; }

    public void setNodes(java.util.List<WaylineActionTreeNode> nodes) { this.nodes = nodes; }
}
