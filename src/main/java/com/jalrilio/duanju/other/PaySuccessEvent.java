/*
 * Holds one int pay result, set at construction and changeable through the public field or setter.
 */
package com.jalrilio.duanju.other;

public final class PaySuccessEvent {

    public PaySuccessEvent(int payResult) {
        this.payResult = payResult;
    }

    public int payResult;
    
    public final int getPayResult() {
        return payResult;
    }
    
    public final void setPayResult(int payResult) {
        this.payResult = payResult;
    }
}
