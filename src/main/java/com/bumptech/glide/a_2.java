/*
 * Implements q_2.b_2 by building a GlideRequests from the Glide instance, lifecycle, tree node and
 * context it is handed.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import to.valreza.android.utils.GlideRequests;

import vc.q_2;
import vc.r_2;

public final class a_2 implements q_2.b_2
{
    @NonNull
    @Override
    public RequestManager a(@NonNull Glide glide, @NonNull vc.l_2 lifecycle, @NonNull r_2 treeNode, @NonNull Context context)
    {
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
