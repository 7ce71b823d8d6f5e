// Stand-in for the Baidu trace SDK's BaseResponse: status 0 on success, otherwise the error and its
// message.
package com.baidu.trace.model;

public class BaseResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
