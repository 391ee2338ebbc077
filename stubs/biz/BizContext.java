package biz;

/** Stand-in for the Alipay SDK's BizContext (not served): the pay session that events are recorded against. */
public class BizContext {
}
