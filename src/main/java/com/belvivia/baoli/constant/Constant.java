package com.belvivia.baoli.constant;

import com.belvivia.baoli.util.SharePreferenceUtil;

/**
 * The app's fixed pages: the privacy policy and the service agreement, on the vendor's public
 * host (or the host that the server-host setting names).
 */
public class Constant {

    public static final String PROTOCOL_URL = SharePreferenceUtil.toServerHost("http://public.appvendor.example/protocol.html");

    public static final String SERVER_URL = SharePreferenceUtil.toServerHost("http://public.appvendor.example/service.html");
}
