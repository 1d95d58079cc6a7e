/*
 * Hosts a native ad layout inside a parent fragment. Once the activity is created it obtains the
 * StickerKeyboardViewModel scoped to the parent fragment and asks that model's native ad loader to
 * load. It also registers a reload listener on the same loader, so every reload request starts
 * another load. Nothing loads and the view model stays null when there is no parent fragment, so
 * this fragment only works when nested under one.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import adlib.ads.nativead.NativeAdLoader;

import app.sticker.lib.R;
import app.sticker.lib.databinding.FragmentNativeAdBinding;
import app.sticker.lib.ui.keyboard.StickerKeyboardViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StickerNativeAdFragment extends Fragment {
    public FragmentNativeAdBinding binding;

    public StickerKeyboardViewModel stickerKeyboardViewModel;

    static {
        new Companion(null);
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Fragment parentFragment = StickerNativeAdFragment.this.getParentFragment();
        if (parentFragment != null) {
            // Scoping to the parent fragment yields the same view model instance that the parent
            // and any sibling fragments get the same way.
            ViewModel viewModel = ViewModelProviders.of(parentFragment).get(StickerKeyboardViewModel.class);
            this.stickerKeyboardViewModel = (StickerKeyboardViewModel) viewModel;
            StickerKeyboardViewModel keyboardViewModel = this.stickerKeyboardViewModel;
            // The loader can be null, in which case nothing is loaded and no listener is set.
            NativeAdLoader adLoader = keyboardViewModel.getNativeAdLoader();
            if (adLoader != null) {
                adLoader.load();
            }
            StickerKeyboardViewModel listenedViewModel = this.stickerKeyboardViewModel;
            NativeAdLoader listenedAdLoader = listenedViewModel.getNativeAdLoader();
            if (listenedAdLoader != null) {
                // Load the ad again whenever the loader asks for it
                listenedAdLoader.setReloadListener(new NativeAdLoader.ReloadListener() {
                    @Override
                    public final void onReload() {
                        // The listener looks up the loader again at reload time instead of
                        // capturing it, so it uses whatever loader the view model holds when the
                        // reload fires.
                        NativeAdLoader ad = StickerNativeAdFragment.getStickerKeyboardViewModel(StickerNativeAdFragment.this).getNativeAdLoader();
                        if (ad != null) {
                            ad.load();
                        }
                    }
                });
            }
        }

    }

    /**
     * This static accessor is what the reload listener uses; it returns null until
     * onActivityCreated has found a parent fragment.
     */
    public static final StickerKeyboardViewModel getStickerKeyboardViewModel(StickerNativeAdFragment fragment) {
        StickerKeyboardViewModel viewModel = fragment.stickerKeyboardViewModel;
        return viewModel;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = (FragmentNativeAdBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_native_ad, (ViewGroup) container, false);

        // When no binding was produced the fragment returns null, so it has no view.
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    public HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
