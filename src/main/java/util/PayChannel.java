package util;

/**
 * The two pay channels of the pay bar (radio buttons weixin / alipay).
 */
public enum PayChannel {
    WEIXIN,
    ALIPAY
}
