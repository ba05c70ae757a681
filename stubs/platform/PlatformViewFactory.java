// Stand-in: Flutter engine's PlatformViewFactory under a truncated name.
package platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory extends io.flutter.plugin.platform.PlatformViewFactory {
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public abstract PlatformView create(Context context, int viewId, Object args);
}
