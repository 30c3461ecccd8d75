package xh.ad.bean;

/** A report reply's data. */
public class XHUpdateBean {
}
