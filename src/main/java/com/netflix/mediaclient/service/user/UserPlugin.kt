package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.PlatformClientContext

/** The platform's user plugin, on its endpoints. */
class UserPlugin(
    private val clientContext: PlatformClientContext,
    private val endpoints: List<String>,
)
