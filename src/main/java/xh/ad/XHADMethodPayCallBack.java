package xh.ad;

import xh.ad.callback.XHPayControlCallBack;

/**
 * Pay control callback tied to the XHADMethod given at construction; receives a double amount.
 */
class XHADMethodPayCallBack implements XHPayControlCallBack {

    final XHADMethod xhADMethod;

    XHADMethodPayCallBack(XHADMethod xhADMethod) {
        this.xhADMethod = xhADMethod;
    }

    @Override
    public void report(double allAmount) {
    }
}
