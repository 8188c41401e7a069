package com.obvivo.valvotra.compose;

import com.obvivo.valvotra.ValvotraBaseActivity;

/**
 * Activity with nothing beyond ValvotraBaseActivity's behaviour.
 */
public class Recipients extends ValvotraBaseActivity {
}
