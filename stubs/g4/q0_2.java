// Stand-in for kotlinx-coroutines' internal.Symbol under the obfuscated name g4.q0_2: a named marker value.
package g4;

public final class q0_2 {
    public final String symbol;

    public q0_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
