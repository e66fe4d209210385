/*
 * Adds Google and Facebook sign-in buttons to a LinearLayoutCompat in a host activity or fragment,
 * then turns the chosen provider's profile into a JSONObject with firstName, lastName, email, a
 * random password and pictureURL. One of the two add methods must run first, because it sets the
 * lateinit host, Google client and Facebook callback manager that the click handlers and
 * onActivityResult read. A click opens the provider's login screen, and the host must forward its
 * own onActivityResult to this helper's onActivityResult. The finished JSONObject goes by
 * reflection to a one-argument socialLoginResponse(JSONObject) method declared on the host's
 * runtime class.
 */
package com.lanlalia.lanlalia.twobesociallogin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import app.dialog.click.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.button.MaterialButton
import com.twobegypt.android.R

import java.lang.reflect.InvocationTargetException
import java.security.SecureRandom
import java.util.Arrays

import org.json.JSONObject

class LanlaLiaSocialLoginHelper {
    /**
     * Request code given to startActivityForResult for the Google intent; onActivityResult matches
     * the same value to pick the Google branch.
     */
    val RC_GOOGLE_SIGN_IN = 102
    /**
     * Each add method creates a fresh one, and both Facebook click handlers register on it. A
     * result reaches those callbacks only when onActivityResult passes it in here.
     */
    lateinit var mFacebookCallbackManager: CallbackManager
    lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Only addSocialLoginButtons sets this. The activity Facebook flow reflects on it, and
     * getDataFromFacebookResponse and getDataFromGoogleResponse use it for their error toasts.
     */
    lateinit var mActivity: Activity
    /**
     * Only addFragmentSocialLoginButtons sets this. It receives the fragment Facebook result and
     * every Google result that onActivityResult handles.
     */
    lateinit var fragment: Fragment

    /**
     * Builds the Google client and callback manager for an activity host, then appends a Google
     * icon followed by a Facebook icon to the layout with the given id.
     */
    fun addSocialLoginButtons(activity: Activity, layoutId: Int) {
        try {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(activity.applicationContext)
            }
            mActivity = activity
            // If no view has this id, the !! throws NullPointerException, which none of the catch
            // clauses below handle, so the caller sees it.
            val layoutSocialLogin = mActivity.findViewById<LinearLayoutCompat>(layoutId)!!

            //Google Button
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build()
            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            mGoogleApiClient = GoogleApiClient.Builder(mActivity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()
            val layoutParams =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // These margins are raw pixels, not dp. Both icons share this one params instance.
            layoutParams.setMargins(10, 10, 10, 10)

            val googleLogin = AppCompatImageView(mActivity)
            googleLogin.layoutParams = layoutParams
            googleLogin.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_google))
            googleLogin.tag = "MobikulGoogle"

            //Facebook Button
            AppEventsLogger.activateApp(mActivity.application)
            // This replaces any earlier manager, so callbacks registered on an older instance stop
            // receiving results from onActivityResult.
            mFacebookCallbackManager = CallbackManager.Factory.create()

            val facebookBtn = AppCompatImageView(mActivity)
            facebookBtn.layoutParams = layoutParams
            facebookBtn.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_facebook))
            facebookBtn.tag = "MobikulFaceBook"

            facebookBtn.setOnClickListener { view ->
                addActivityFacebookLoginClick(
                    view
                )
            }
            googleLogin.setOnClickListener { view -> addActivityGoogleLoginClick(view) }

            layoutSocialLogin.addView(googleLogin)
            layoutSocialLogin.addView(facebookBtn)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Fragment version of addSocialLoginButtons. It builds full-width text buttons, Facebook above
     * Google, and keeps the fragment as the target for results.
     */
    @SuppressLint("RestrictedApi")
    fun addFragmentSocialLoginButtons(mfragment: Fragment, layoutId: Int) {
        try {
            this.fragment = mfragment
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(fragment.requireActivity().applicationContext)
            }
            // requireView throws IllegalStateException until the fragment's view exists, so call
            // this only after onCreateView has returned a view.
            val layoutSocialLogin = fragment.requireView().findViewById<LinearLayoutCompat>(layoutId)!!

            val layoutParams =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            // Forces left-to-right direction on the shared params, so icon and padding placement
            // stay the same in right-to-left locales.
            layoutParams.layoutDirection = View.LAYOUT_DIRECTION_LTR

            layoutParams.setMargins(10, 10, 10, 10)

            //Facebook Button
            AppEventsLogger.activateApp(fragment.requireActivity().application)
            mFacebookCallbackManager = CallbackManager.Factory.create()
            val facebookBtn = MaterialButton(fragment.requireContext(), null)
            facebookBtn.layoutParams = layoutParams
            facebookBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.facebook_icon, 0, 0, 0)
            // Both values are 20 dp converted with the system density, so on a density-2.0 screen
            // each is Math.round(40.0) = 40 px.
            val pxEndPadding = Math.round(20 * Resources.getSystem().displayMetrics.density)
            val pxStartPadding = Math.round(20 * Resources.getSystem().displayMetrics.density)
            // Arguments are start, top, end, bottom. With density 2.0 this gives 40 px at the
            // start, top and bottom and 10 px at the end.
            facebookBtn.setPaddingRelative(pxEndPadding, pxStartPadding, 10, pxEndPadding)
            facebookBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1F5DB3")))
            facebookBtn.tag = "MobikulFaceBook"
            facebookBtn.textSize = 18f
            facebookBtn.text = fragment.getText(R.string.facebook_login)
            facebookBtn.textAlignment = View.TEXT_ALIGNMENT_CENTER
            facebookBtn.setTextColor(Color.WHITE)
            facebookBtn.setOnClickListener { view -> addFragmentFacebookLoginClick(view) }

            //Google Button
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build()
            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            mGoogleApiClient = GoogleApiClient.Builder(fragment.requireContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()

            val googleLogin = MaterialButton(fragment.requireContext(), null)
            googleLogin.layoutParams = layoutParams
            googleLogin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.google, 0, 0, 0)
            googleLogin.setPaddingRelative(pxEndPadding, pxStartPadding, 10, pxEndPadding)
            googleLogin.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE))
            googleLogin.tag = "MobikulGoogle"
            googleLogin.text = fragment.getText(R.string.google_login)
            googleLogin.textSize = 18f
            googleLogin.textAlignment = View.TEXT_ALIGNMENT_CENTER
            googleLogin.setTextColor(Color.BLACK)
            googleLogin.setElevation(26f)
            googleLogin.setOnClickListener { view -> addFragmentGoogleLoginClick(view) }
            // Both buttons share the MATCH_PARENT params, so in a vertical layout each fills the
            // width.
            layoutSocialLogin.addView(facebookBtn)
            layoutSocialLogin.addView(googleLogin)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Starts Facebook login with public_profile and email read permissions from the activity. On
     * success it fetches the profile and hands the converted JSON to the activity's
     * socialLoginResponse.
     */
    private fun addActivityFacebookLoginClick(view: View) {

        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email"))
        // Registering right after launching the login still works, because the result only arrives
        // later through onActivityResult. Each click adds another registration on the same
        // manager.
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val access_token =
                        loginResult.accessToken
                    val request =
                        GraphRequest.newMeRequest(access_token) { `object`, response ->
                            try {
                                val responseObject = getDataFromFacebookResponse(`object`!!)

                                if (responseObject != null) {
                                    // getDeclaredMethod looks only at methods declared on the
                                    // activity's own runtime class, not inherited ones. The method
                                    // must take exactly one JSONObject parameter.
                                    mActivity.javaClass.getDeclaredMethod(
                                        "socialLoginResponse",
                                        JSONObject::class.java
                                    )
                                        .invoke(mActivity, responseObject)
                                }
                            } catch (e: NoSuchMethodException) {
                                // Shown only when the host class lacks
                                // socialLoginResponse(JSONObject). The other failures are only
                                // logged.
                                Toast.makeText(
                                    mActivity,
                                    "Kuch to gudbad hai daya",
                                    Toast.LENGTH_LONG
                                ).show()
                                e.printStackTrace()
                            } catch (e: SecurityException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: InvocationTargetException) {
                                e.printStackTrace()
                            }
                        }
                    // picture.type(large) makes the Graph response include picture.data.url, which
                    // getDataFromFacebookResponse reads as pictureURL.
                    val parameters = Bundle()
                    parameters.putString(
                        "fields",
                        "id,name,email,first_name,last_name,picture.type(large)"
                    )
                    request.parameters = parameters
                    request.executeAsync()
                }

                // A cancelled login does nothing and shows no message.
                override fun onCancel() {}
                override fun onError(exception: FacebookException) {
                    exception.printStackTrace()
                }
            })
    }

    /**
     * Fragment version of the Facebook click. Login is launched from the fragment, so the result
     * comes back through the fragment's onActivityResult.
     */
    private fun addFragmentFacebookLoginClick(view: View) {
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"))
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val access_token =
                        loginResult.accessToken
                    val request =
                        GraphRequest.newMeRequest(access_token) { `object`, response ->
                            try {
                                // Unlike the activity flow, the parsed result is passed without a
                                // null check, so socialLoginResponse may receive null when parsing
                                // failed.
                                fragment.javaClass.getDeclaredMethod(
                                    "socialLoginResponse",
                                    JSONObject::class.java
                                )
                                    .invoke(
                                        fragment,
                                        getDataFromFacebookResponse(`object`!!)
                                    )
                            } catch (e: NoSuchMethodException) {
                                e.printStackTrace()
                            } catch (e: SecurityException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: InvocationTargetException) {
                                e.printStackTrace()
                            }
                        }
                    val parameters = Bundle()
                    parameters.putString(
                        "fields",
                        "id,name,email,first_name,last_name,picture.type(large)"
                    )
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {}
                override fun onError(exception: FacebookException) {
                    exception.printStackTrace()
                }
            })
    }


    /**
     * Maps Graph fields to the keys the host expects and adds a generated password. It returns
     * null and shows signin_error when the object is blank or a required field is absent.
     */
    fun getDataFromFacebookResponse(`object`: JSONObject): JSONObject? {
        return if (!`object`.toString().isNullOrBlank()) {
            try {
                val responseObject = JSONObject()
                // getString throws JSONException if first_name is absent. The catch below turns
                // that into a null result.
                responseObject.put("firstName", `object`.getString("first_name"))
                responseObject.put("lastName", `object`.getString("last_name"))
                if (`object`.has("email")) {
                    responseObject.put("email", `object`.getString("email"))
                } else {
                    responseObject.put("email", `object`.getString("id") + "@gmail.com")
                }
                responseObject.put("password", generateRandomPassword())
                responseObject.put(
                    "pictureURL",
                    `object`.getJSONObject("picture").getJSONObject("data")
                        .getString("url")
                )
                responseObject
            } catch (e: Exception) {
                e.printStackTrace()
                // The toast uses mActivity, which only addSocialLoginButtons sets.
                Toast.makeText(mActivity, mActivity.getString(R.string.signin_error), Toast.LENGTH_LONG)
                    .show()
                null
            }
        } else {
            Toast.makeText(mActivity, mActivity.getString(R.string.signin_error), Toast.LENGTH_LONG)
                .show()
            null
        }
    }

    // Eight letters or digits, then one digit, then one symbol.
    private fun generateRandomPassword(): String {
        // The result is always 10 characters: 8 from the mixed set, 1 digit, then 1 symbol.
        val randomGenerator = SecureRandom()
        var pass = ""
        for (i in 0..7) {
            // nextDouble is in [0,1), so index runs from 0 to 58 over the 59-character string. For
            // example, 0.5 × 59 = 29.5 truncates to 29, which picks 'E'.
            val index = (randomGenerator.nextDouble() * 59).toInt()
            pass += "abcdefghjklmnopqrstuvwxyzABCDEFGHJKMNOPQRSTUVWXYZ1234567890".substring(index, index + 1)
        }
        var index = (randomGenerator.nextDouble() * 10).toInt()
        pass += "1234567890".substring(index, index + 1)
        // 13 covers every symbol in the string, so index runs from 0 to 12.
        index = (randomGenerator.nextDouble() * 13).toInt()
        pass += "!@#$%^&*_=+-/".substring(index, index + 1)
        return pass
    }

    /**
     * Builds the same key set as the Facebook parser from a Google account. It never returns null:
     * a null account or a failure yields an empty JSONObject.
     */
    private fun getDataFromGoogleResponse(account: GoogleSignInAccount?): JSONObject {
        if (account != null) {
            try {
                val responseObject = JSONObject()
                responseObject.put("firstName", account.givenName)
                responseObject.put("lastName", account.familyName)
                responseObject.put("email", account.email)
                responseObject.put("password", generateRandomPassword())
                // photoUrl is a Uri, or null when the account has no photo.
                responseObject.put("pictureURL", account.photoUrl)
                return responseObject
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(mActivity, mActivity.getString(R.string.signin_error), Toast.LENGTH_LONG)
                .show()
        }
        return JSONObject()
    }

    private fun addActivityGoogleLoginClick(view: View) {
        // The intent comes from the client built in an add method. The activity must forward its
        // result to onActivityResult with RC_GOOGLE_SIGN_IN.
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)

        mActivity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
    }

    private fun addFragmentGoogleLoginClick(view: View) {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        // Starting from the fragment delivers the result to the fragment's onActivityResult, which
        // must call this helper's onActivityResult.
        fragment.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
    }


    /**
     * Routes a result by request code. A code equal to the Facebook SDK's callback request code
     * offset goes to the callback manager, and RC_GOOGLE_SIGN_IN is parsed here; any other code is
     * ignored.
     */
    @SuppressLint("RestrictedApi")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        } // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        else if (requestCode == RC_GOOGLE_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)

            // A failed or cancelled Google sign-in shows signin_error and invokes nothing on the
            // host.
            if (result.status.isSuccess) {
                val acct = result.signInAccount
                try {
                    // The Google result always goes to fragment, so this branch needs
                    // addFragmentSocialLoginButtons to have run first. Otherwise reading the
                    // lateinit field throws.
                    fragment.javaClass.getDeclaredMethod("socialLoginResponse", JSONObject::class.java)
                        .invoke(fragment, getDataFromGoogleResponse(acct))
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                    Toast.makeText(fragment.requireContext(), "NoSuchMethodException $e", Toast.LENGTH_LONG).show()
                } catch (e: java.lang.SecurityException) {
                    Toast.makeText(fragment.requireContext(), "SecurityException $e", Toast.LENGTH_LONG).show()
                } catch (e: IllegalAccessException) {
                    Toast.makeText(fragment.requireContext(), "IllegalAccessException $e" , Toast.LENGTH_LONG).show()
                } catch (e: IllegalArgumentException) {
                    Toast.makeText(fragment.requireContext(), "IllegalArgumentException $e" , Toast.LENGTH_LONG).show()
                } catch (e: InvocationTargetException) {
                    Toast.makeText(fragment.requireContext(), "InvocationTargetException $e" , Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.signin_error), Toast.LENGTH_LONG).show()
            }
            // After every Google result, the client is signed out and disconnected if it is
            // connected.
            if (mGoogleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient)
                mGoogleApiClient.disconnect()
            }
        }
    }

}
