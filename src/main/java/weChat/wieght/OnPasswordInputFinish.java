package weChat.wieght;

public interface OnPasswordInputFinish {
    /**
     * 支付的注解
     * @param password
     */
    void inputFinish(String password);

}
