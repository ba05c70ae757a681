// Stand-in: the effect SDK's public API class; only its property-error listener type is named here.
package com.tencent.xmagic;

public class XmagicApi {

    public interface OnXmagicPropertyErrorListener {
    }
}
