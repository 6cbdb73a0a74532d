package go.dradano.gojni;

public final class R {
    private R() {
    }
}
