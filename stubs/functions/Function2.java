// Stand-in: renamed kotlin.jvm.functions.Function2 (as used with the Flutter engine's platform views); hands on to the real one.
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
