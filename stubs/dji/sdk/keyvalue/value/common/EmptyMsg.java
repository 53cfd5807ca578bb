// Stand-in for the DJI Mobile SDK v5 EmptyMsg: the empty result of an action.
package dji.sdk.keyvalue.value.common;

public class EmptyMsg {

    public EmptyMsg() {
    }
}
