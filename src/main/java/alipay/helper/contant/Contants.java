/*
 * Request codes that tell apart gallery-picker and camera results in onActivityResult.
 */
package alipay.helper.contant;

/**
 * 描述：常量类
 */
public class Contants {
    public final static int ALIPAY_REQUEST_CODE_CHOOSE= 0x01;
    public final static int ALIPAY_REQUEST_CODE_CAMERA=0x02;

}
