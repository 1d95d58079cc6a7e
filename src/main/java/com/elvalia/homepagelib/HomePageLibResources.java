package com.elvalia.homepagelib;

/**
 * Animator resources of the template home page that its item views name.
 */
public final class HomePageLibResources {
    /**
     * A state list animator reacts to view states such as pressed. Set it as an item view's
     * stateListAnimator.
     */
    public static final int hpt_item_state_list_animator = R.animator.hpt_item_state_list_animator;
}
