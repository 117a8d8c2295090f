// Stand-in for the ad SDK (outside code): a request for the ad at one position.
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
    public final String position;

    public XYAdRequest(String position) {
        this.position = position;
    }
}
