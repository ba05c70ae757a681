// Stand-in: Flutter engine's MessageCodec; the stand-in messenger passes values as they are, so no
// member is needed.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
