// Stand-in: Flutter engine's MethodCall under its obfuscated name.
package o0O0o0Oo;

public class o000OO_2 extends io.flutter.plugin.common.MethodCall {
    /** method */
    public final String OooO00o;

    public o000OO_2(String method, Object arguments) {
        super(method, arguments);
        this.OooO00o = method;
    }

    /** argument(key) */
    public <T> T OooO00o(String key) {
        return argument(key);
    }
}
