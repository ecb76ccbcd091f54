/*
 * Stand-in for the TNK offerwall SDK's base of its non-ad rows (filters, headers): a plain Groupie
 * item.
 */
package com.tnkfactory.ad.style;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public abstract class TnkViewHolder extends Item<GroupieViewHolder> {
}
