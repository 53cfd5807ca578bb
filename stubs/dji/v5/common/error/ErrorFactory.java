// Stand-in for the DJI Mobile SDK v5 error factories (the FACTORY of each error class): builds an IDJIError
// of one error type from a code and an optional hint.
package dji.v5.common.error;

public class ErrorFactory {
    private final String errorType;

    public ErrorFactory(String errorType) {
        this.errorType = errorType;
    }

    public IDJIError build(String errorCode) {
        return build(errorCode, null);
    }

    public IDJIError build(final String errorCode, final String hint) {
        return new IDJIError() {
            @Override public String errorCode() { return errorCode; }

            @Override public String description() { return hint != null ? hint : errorCode; }

            @Override public String toString() { return "ErrorImp{errorType='" + errorType + "', errorCode='" + errorCode + "', hint='" + hint + "'}"; }
        };
    }
}
