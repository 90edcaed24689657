package com.evtario.appbase.netease;

import java.io.Serializable;

/**
 * A user's account on the video/IM service as the server hands it out. Nothing reads its fields
 * while that service is not available (see NimProxyEmptyInstance).
 */
public class NimAccount implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable while the class stays compatible.
     */
    private static final long serialVersionUID = 1L;
}
