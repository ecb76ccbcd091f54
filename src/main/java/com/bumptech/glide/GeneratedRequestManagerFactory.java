/*
 * Implements RequestManagerRetriever.RequestManagerFactory by building a GlideRequests from the Glide instance, lifecycle, tree node and
 * context it is handed.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import to.valreza.android.utils.GlideRequests;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory
{
    @NonNull
    @Override
    public RequestManager build(@NonNull Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context)
    {
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
