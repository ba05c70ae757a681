/*
 * Builds the native view for each Flutter platform view request: create passes the decoded
 * creation arguments and the shared messenger into a new VapPlatformView, then reports the view id
 * and that view to the onViewCreated callback before returning it to Flutter.
 */
package vap;

import android.content.Context;

import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 创建VapPlatformView的工厂
 *
 * @param messenger     BinaryMessenger
 * @param onViewCreated 视图创建完回调
 */
public final class VapPlatformViewFactory extends PlatformViewFactory {
    @NotNull
    public final BinaryMessenger messenger;
    @NotNull
    public final Function2<Integer, VapPlatformView, Unit> onViewCreated;

    public VapPlatformViewFactory(
            @NotNull BinaryMessenger messenger,
            @NotNull Function2<? super Integer, ? super VapPlatformView, Unit> onViewCreated
    ) {
        // StandardMessageCodec decodes the Dart-side creation params, so args arrives as standard
        // types such as Map.
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
        // The unchecked cast drops the wildcard bounds so invoke can take an Integer and a
        // VapPlatformView directly.
        this.onViewCreated = (Function2<Integer, VapPlatformView, Unit>) onViewCreated;
    }

    @Override
    @NotNull
    public PlatformView create(@NotNull Context context, int viewId, @Nullable Object args) {
        // Any non-Map args, including null, are passed on as null instead of failing.
        VapPlatformView platformView = new VapPlatformView(context, viewId, args instanceof Map ? (Map) args : null, messenger);
        // The callback runs synchronously, before Flutter receives the view.
        this.onViewCreated.invoke(viewId, platformView);
        return platformView;
    }
}
