package com.netflix.mediaclient.ui

import androidx.fragment.app.Fragment

/** Base of the platform's screens shown over the game. */
open class NetflixFragment : Fragment()
