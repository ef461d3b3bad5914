// Stand-in for the IM SDK's message type (com.netease.nimlib.sdk.msg.model.IMMessage); the app
// only reads lists of them from a notification intent.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public interface IMMessage extends Serializable {
}
