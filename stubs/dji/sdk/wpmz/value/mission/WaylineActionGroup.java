// Stand-in for the DJI WPMZ SDK WaylineActionGroup: actions fired over a range of waypoints.
package dji.sdk.wpmz.value.mission;

public class WaylineActionGroup {
    private Integer groupId;
    private Integer startIndex;
    private Integer endIndex;
    private WaylineActionTrigger trigger;
    private java.util.List<WaylineActionInfo> actions;
    private java.util.List<WaylineActionNodeList> nodeLists;

    public WaylineActionGroup() {
    }

    public Integer getGroupId() { return groupId; }

    public void setGroupId(Integer groupId) { this.groupId = groupId; }

    public Integer getStartIndex() { return startIndex; }

    public void setStartIndex(Integer startIndex) { this.startIndex = startIndex; }

    public Integer getEndIndex() { return endIndex; }

    public void setEndIndex(Integer endIndex) { this.endIndex = endIndex; }

    public WaylineActionTrigger getTrigger() { return trigger; }

    public void setTrigger(WaylineActionTrigger trigger) { this.trigger = trigger; }

    public java.util.List<WaylineActionInfo> getActions() { return actions; }

    public void setActions(java.util.List<WaylineActionInfo> actions) { this.actions = actions; }

    public java.util.List<WaylineActionNodeList> getNodeLists() { return nodeLists; }

    public void setNodeLists(java.util.List<WaylineActionNodeList> nodeLists) { this.nodeLists = nodeLists; }
}
