// Stand-in for the DJI Mobile SDK v5 ComponentIndexType: the constants the project names.
package dji.sdk.keyvalue.value.common;

public enum ComponentIndexType {
    LEFT_OR_MAIN, RIGHT, UP, UNKNOWN
}
