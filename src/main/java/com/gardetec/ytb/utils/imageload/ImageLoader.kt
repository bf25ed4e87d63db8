/*
 * Loads one image source (a URL string, a File or a drawable resource id) into an ImageView
 * through Glide, with a fixed set of request options per call. Each overload builds a fresh
 * RequestOptions, picks a crop or transformation, and passes it to a Glide request scoped by
 * either a Context or a Fragment, so paired overloads differ only in whose lifecycle governs the
 * load. Most variants show blank_img both while loading and on error, but the rounded-corner ones
 * set neither. loadImage is the one path with no view: it fetches a bitmap and hands it to
 * ImageUtils for saving.
 */
package com.gardetec.ytb.utils.imageload

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.gardetec.ytb.R
import com.gardetec.ytb.utils.ImageUtils
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Holds no state, so calls never affect each other and the options are rebuilt on every call.
 */
object ImageLoader {
    /**
     * Glide.with(context) ties the request to that context, so passing an Activity stops the load
     * along with that Activity; centerCrop fills the view and trims whatever overflows.
     */
    fun displayImage(context: Context, url: String, imageView: ImageView) {
        val requestOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.drawable.blank_img)
            .error(R.drawable.blank_img)
        Glide.with(context).load(url).apply(requestOptions).into(imageView)
    }

    /**
     * Works like the Context version, but the request follows the Fragment's lifecycle instead.
     */
    fun displayImage(fragment: Fragment, url: String, imageView: ImageView) {
        val requestOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.drawable.blank_img)
            .error(R.drawable.blank_img)
        Glide.with(fragment).load(url).apply(requestOptions).into(imageView)
    }

    /**
     * override makes Glide decode at width by height pixels before cropping; for example, a
     * 400x400 source with override(200, 100) scales to 200x200 and is then center-cropped to
     * 200x100.
     */
    fun displayImage(context: Context, url: String, imageView: ImageView, width: Int, height: Int) {
        val requestOptions = RequestOptions().centerCrop().placeholder(R.drawable.blank_img).error(R.drawable.blank_img)
            .override(width, height)
        Glide.with(context).load(url).apply(requestOptions).into(imageView)
    }

    fun displayImage(fragment: Fragment, url: String, imageView: ImageView, width: Int, height: Int) {
        val requestOptions = RequestOptions().centerCrop().placeholder(R.drawable.blank_img).error(R.drawable.blank_img)
            .override(width, height)
        Glide.with(fragment).load(url).apply(requestOptions).into(imageView)
    }


    /**
     * With fitCenter true, the whole image is scaled to fit inside the view with nothing cut; with
     * false, it behaves like the plain centerCrop overload.
     */
    fun displayImage(context: Context, url: String, imageView: ImageView, fitCenter: Boolean) {
        val requestOptions: RequestOptions = (if (fitCenter) RequestOptions().fitCenter() else RequestOptions().centerCrop())
            .placeholder(R.drawable.blank_img).error(R.drawable.blank_img)
        Glide.with(context).load(url).apply(requestOptions).into(imageView)
    }

    fun displayImage(fragment: Fragment, url: String, imageView: ImageView, fitCenter: Boolean) {
        val requestOptions: RequestOptions = (if (fitCenter) RequestOptions().fitCenter() else RequestOptions().centerCrop())
            .placeholder(R.drawable.blank_img).error(R.drawable.blank_img)
        Glide.with(fragment).load(url).apply(requestOptions).into(imageView)
    }


    /**
     * circleCrop keeps the largest centered circle, so a 300x200 image becomes a circle 200 pixels
     * across.
     */
    fun displayCircleImage(context: Context, url: String, imageView: ImageView) {
        val requestOptions = RequestOptions().circleCrop().placeholder(R.drawable.blank_img).error(R.drawable.blank_img)
        Glide.with(context).load(url).apply(requestOptions).into(imageView)
    }

    fun displayCircleImage(fragment: Fragment, url: String, imageView: ImageView) {
        val requestOptions = RequestOptions().circleCrop().placeholder(R.drawable.blank_img).error(R.drawable.blank_img)
        Glide.with(fragment).load(url).apply(requestOptions).into(imageView)
    }


    /**
     * The Int is loaded as a drawable resource id, not as a URL, and goes through the same circle
     * crop.
     */
    fun displayCircleImage(context: Context, resId: Int, imageView: ImageView) {
        val requestOptions = RequestOptions().circleCrop().placeholder(R.drawable.blank_img).error(R.drawable.blank_img)
        Glide.with(context).load(resId).apply(requestOptions).into(imageView)
    }

    fun displayCircleImage(fragment: Fragment, resId: Int, imageView: ImageView) {
        val requestOptions = RequestOptions().circleCrop().placeholder(R.drawable.blank_img).error(R.drawable.blank_img)
        Glide.with(fragment).load(resId).apply(requestOptions).into(imageView)
    }

    /**
     * Loads from a local File with the same centerCrop and blank_img options as the URL version.
     */
    fun displayImage(context: Context, file: File, imageView: ImageView) {
        val requestOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.drawable.blank_img)
            .error(R.drawable.blank_img)
        Glide.with(context).load(file).apply(requestOptions).into(imageView)
    }

    fun displayImage(fragment: Fragment, file: File, imageView: ImageView) {
        val requestOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.drawable.blank_img)
            .error(R.drawable.blank_img)
        Glide.with(fragment).load(file).apply(requestOptions).into(imageView)
    }

    /**
     * Only the Int type of the third argument separates this overload from the URL one, so a
     * literal id lands here.
     */
    fun displayImage(context: Context, resId: Int, imageView: ImageView) {
        val requestOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.drawable.blank_img)
            .error(R.drawable.blank_img)
        Glide.with(context).load(resId).apply(requestOptions).into(imageView)
    }

    fun displayImage(fragment: Fragment, resId: Int, imageView: ImageView) {
        val requestOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.drawable.blank_img)
            .error(R.drawable.blank_img)
        Glide.with(fragment).load(resId).apply(requestOptions).into(imageView)
    }


    /**
     * Rounds corners with radius 10 and margin 0 and applies no centerCrop, so the image keeps its
     * own proportions; no placeholder or error drawable is set.
     */
    fun displayRoundCornersImageNoCenterCrop(fragment: Fragment, resId: Int, imageView: ImageView) {
        val requestOptions: RequestOptions =
            RequestOptions().transform(RoundedCornersTransformation(10, 0))
        Glide.with(fragment).load(resId).apply(requestOptions).into(imageView)
    }

    /**
     * The URL variant uses radius 30, so the two overloads of this name draw different corner
     * sizes.
     */
    fun displayRoundCornersImageNoCenterCrop(fragment: Fragment, url: String, imageView: ImageView) {
        val requestOptions: RequestOptions =
            RequestOptions().transform(RoundedCornersTransformation(30, 0))
        Glide.with(fragment).load(url).apply(requestOptions).into(imageView)
    }

    // Downloads the image as a bitmap and saves it to the gallery once loaded
    fun loadImage(activity: Activity, url: String) {
        // asBitmap makes the listener receive a decoded Bitmap; submit() starts the load with no
        // view attached, and the returned future is not kept, so the request cannot be cancelled
        // from here.
        Glide.with(activity).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves the failure unhandled by the listener; nothing is saved
                // and the caller gets no signal.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Saving runs inside the callback, and the listener keeps a reference to activity
                // until the load ends.
                ImageUtils.saveImageToGallery(activity, resource)
                // Returning false lets Glide pass the bitmap on to the submit target as usual.
                return false
            }
        }).submit()
    }

}
