// Stand-in for the DJI WPMZ SDK WaylineActionTreeNode: a node of an action tree.
package dji.sdk.wpmz.value.mission;

public class WaylineActionTreeNode {
    private WaylineActionsRelationType nodeType;
    private Integer childrenNum;
    private Integer actionIndex;

    public WaylineActionTreeNode() {
    }

    public WaylineActionsRelationType getNodeType() { return nodeType; }

    public void setNodeType(WaylineActionsRelationType nodeType) { this.nodeType = nodeType; }

    public Integer getChildrenNum() { return childrenNum; }

    public void setChildrenNum(Integer childrenNum) { this.childrenNum = childrenNum; }

    public Integer getActionIndex() { return actionIndex; }

    public void setActionIndex(Integer actionIndex) { this.actionIndex = actionIndex; }
}
