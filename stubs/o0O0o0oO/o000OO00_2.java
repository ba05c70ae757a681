// Stand-in: Flutter engine's PlatformViewFactory under its obfuscated name.
package o0O0o0oO;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformViewFactory;

public abstract class o000OO00_2 extends PlatformViewFactory {
    public o000OO00_2(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public abstract o000O_2 create(Context context, int viewId, Object args);
}
