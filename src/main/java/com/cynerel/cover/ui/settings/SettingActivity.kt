/*
 * Builds the settings screen: it wires each row to a screen, a link, a share sheet or the rating
 * dialog, and keeps the review-popup switch in step with CoverApplication.appPreference. Picking
 * an app icon goes through SettingAppIconAdapter and a FileUtil.iconChangedDialog preview from
 * getIcon, then changeIcon, which sets the enabled state of nine launcher alias components through
 * PackageManager. The chosen position is stored as a string before the list is redrawn. onCreate
 * runs initView before checkSwitchValues, so the restored switch state passes through the
 * listener.
 */
package com.cynerel.cover.ui.settings

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.cynerel.cover.CoverApplication
import com.cynerel.cover.R
import com.cynerel.cover.applaunchericon.EighthLauncherAlias
import com.cynerel.cover.applaunchericon.FifthLauncherAlias
import com.cynerel.cover.applaunchericon.FirstLauncherAlias
import com.cynerel.cover.applaunchericon.FourthLauncherAlias
import com.cynerel.cover.applaunchericon.NinthLauncherAlias
import com.cynerel.cover.applaunchericon.SecondLauncherAlias
import com.cynerel.cover.applaunchericon.SeventhLauncherAlias
import com.cynerel.cover.applaunchericon.SixthLauncherAlias
import com.cynerel.cover.applaunchericon.ThirdLauncherAlias
import com.cynerel.cover.databinding.ActivitySettingBinding
import com.cynerel.cover.ui.activities.BecomeCreatorActivity
import com.cynerel.cover.ui.activities.UnlockFeatureActivity
import com.cynerel.cover.ui.activities.UseCoverHighlightActivity
import com.cynerel.cover.ui.activities.UseReelsCoverActivity
import com.cynerel.cover.ui.adapters.SettingAppIconAdapter
import com.cynerel.cover.ui.adapters.SettingThemeAdapter
import com.cynerel.cover.ui.apptour.AppTourActivity
import com.cynerel.cover.ui.dialogs.RatingFragment
import com.cynerel.cover.utils.ApiConstants
import com.cynerel.cover.utils.AppNavigatorUtil
import com.cynerel.cover.utils.FileUtil

/**
 * Each instance owns one RatingFragment and one mutable remainingAliases list for its whole life.
 * Both are rebuilt only when the activity itself is recreated.
 */
class SettingActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later binding
     * access reuses that same view tree.
     */
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }

    /**
     * Created on first use inside initView, where two of its methods are handed to the rating
     * dialog as callbacks; it receives this activity as its context.
     */
    private val navigationUtil by lazy { AppNavigatorUtil(this) }

    /**
     * Assigned in initView and read by showRatingDialog. A call to showRatingDialog before
     * initView has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var ratingDialog: RatingFragment

    /**
     * Built once with default Builder options and reused for every privacy-policy tap.
     */
    private val customTab by lazy { CustomTabsIntent.Builder().build() }

    /**
     * Class-name suffixes in position order, so index 0 is the first alias. isAliasEnabled and
     * setAliasEnabled prepend the literal package prefix to one of these to get a full component
     * name, and the same array is given to SettingAppIconAdapter.
     */
    private val aliases = arrayOf(
        ".base_classes.appicon_launcher.FirstLauncherAlias",
        ".base_classes.appicon_launcher.SecondLauncherAlias",
        ".base_classes.appicon_launcher.ThirdLauncherAlias",
        ".base_classes.appicon_launcher.FourthLauncherAlias",
        ".base_classes.appicon_launcher.FifthLauncherAlias",
        ".base_classes.appicon_launcher.SixthLauncherAlias",
        ".base_classes.appicon_launcher.SeventhLauncherAlias",
        ".base_classes.appicon_launcher.EighthLauncherAlias",
        ".base_classes.appicon_launcher.NinthLauncherAlias"
    )

    /**
     * Mutable copy of the same nine suffixes, used only by setAliasEnabled, which removes entries
     * and never adds them back. It starts equal to aliases for each new activity instance.
     */
    private val remainingAliases = arrayListOf(
        ".base_classes.appicon_launcher.FirstLauncherAlias",
        ".base_classes.appicon_launcher.SecondLauncherAlias",
        ".base_classes.appicon_launcher.ThirdLauncherAlias",
        ".base_classes.appicon_launcher.FourthLauncherAlias",
        ".base_classes.appicon_launcher.FifthLauncherAlias",
        ".base_classes.appicon_launcher.SixthLauncherAlias",
        ".base_classes.appicon_launcher.SeventhLauncherAlias",
        ".base_classes.appicon_launcher.EighthLauncherAlias",
        ".base_classes.appicon_launcher.NinthLauncherAlias"
    )

    /**
     * The listener on reviewPopupSwitch is attached in initView before checkSwitchValues applies
     * the stored value. When that value differs from the switch's current state, the listener
     * fires and writes the same value back; when they match, nothing fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        checkSwitchValues()
    }

    /**
     * Copies the stored review-popup flag into the switch. The !! turns a null appPreference or a
     * null saved value into a NullPointerException during onCreate, so the preference object has
     * to exist before this screen opens.
     */
    private fun checkSwitchValues() {
        val appPreference = CoverApplication.appPreference
        val savedValue = appPreference?.getSavedValue()
        binding.reviewPopupSwitch.isChecked = savedValue!!
    }

    private fun initView() {

        // One fragment is kept per activity so showRatingDialog can reuse it. setActions receives
        // bound method references, so the dialog calls straight into navigationUtil for the
        // feedback mail and the store ratings page.
        ratingDialog = RatingFragment()
        ratingDialog.setActions(navigationUtil::sendFeedbackMail, navigationUtil::openStoreRatings)

        // Both labels are fixed strings, not read from the package info, so they must be edited by
        // hand whenever the version changes.
        binding.versionName.text = "1.2.3"
        binding.versionName2.text = "Version : 1.2.3"

        // onBackPressed gives the same result as the system back key: the activity finishes unless
        // a fragment back stack or a registered callback handles the press first.
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.rvThemes.adapter = SettingThemeAdapter(this, object : SettingThemeAdapter.Click{
            override fun setBgColor(color: Int) {

            }

        })

        // The adapter gets the aliases array and reports each tap with a position and an alias
        // name. A tap only opens a dialog; no alias or preference changes until the dialog runs
        // the first lambda.
        val adapter = SettingAppIconAdapter(aliases, object : SettingAppIconAdapter.Click{
            override fun onClick(position: Int, aliasName: String) {
                // The dialog previews getIcon(position), so position 2 shows appiconalternate3.
                // The first lambda saves, switches and redraws; the second is empty, so taking
                // that path leaves every alias and the stored position as they were.
                FileUtil.iconChangedDialog(
                    binding.rvAppicons.context, layoutInflater, getIcon(position),
                    {
                        // Stores the position as a string, for example "4" for the fifth icon. If
                        // appPreference is null, the ?.run skips the save, but changeIcon below
                        // still runs.
                        CoverApplication.appPreference?.run {
                            setValue(position.toString())
                        }
                        // Runs after the save, so the stored position and the enabled alias agree
                        // once both succeed. A position outside 0 to 8 is still saved but changes
                        // no component.
                        changeIcon(position, aliasName)
                        // Rebinds every row after the switch. The adapter is read back from the
                        // RecyclerView, so this is the same object assigned just below.
                        binding.rvAppicons.adapter?.notifyDataSetChanged() },
                    {}
                )
            }

        })

        // Assigned after the callback object is built; the lambdas inside read binding and
        // layoutInflater only when a tap arrives, and setContentView has run by then.
        binding.rvAppicons.adapter = adapter

        // Opens the tour with the boolean extra ShowSkip set to true. Extras are matched by key on
        // the receiving side, so renaming the key means changing it in both places.
        binding.llApptour.setOnClickListener {
            Intent(this, AppTourActivity::class.java).run {
                putExtra("ShowSkip", true)
                startActivity(this)
            }
        }

        // This row and the three after it each start their screen with a plain explicit intent and
        // no extras.
        binding.llReelscover.setOnClickListener {
            Intent(this, UseReelsCoverActivity::class.java).run {
                startActivity(this)
            }
        }

        binding.llCoverHighlights.setOnClickListener {
            Intent(this, UseCoverHighlightActivity::class.java).run {
                startActivity(this)
            }
        }

        binding.llUnlockall.setOnClickListener {
            Intent(this, UnlockFeatureActivity::class.java).run {
                startActivity(this)
            }
        }

        binding.llGetfeatured.setOnClickListener {
            Intent(this, BecomeCreatorActivity::class.java).run {
                startActivity(this)
            }
        }

        // Writes isChecked straight through, so the two branches behave like saveValue(isChecked).
        // This listener also fires from checkSwitchValues when the restored value changes the
        // switch state.
        binding.reviewPopupSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                CoverApplication.appPreference?.saveValue(true)
            } else {
                CoverApplication.appPreference?.saveValue(false)
            }

        }

        // Passes the running package name, so the store page that opens matches the application id
        // of this build, including any suffix added by a build variant.
        binding.rateusPlaystoreLinear.setOnClickListener {
            ApiConstants.rateAppNavigation(this, packageName)
        }

        // This row and sendMessageTextview open the same profile address through the shared
        // browser helper in ApiConstants.
        binding.followInstagramLinear.setOnClickListener {
            ApiConstants.navigationToBrowser(this ,"https://www.instagram.com/example_app/" )
        }

        binding.coverWebsiteLinear.setOnClickListener {
            ApiConstants.navigationToBrowser(this , "https://app-site.example/")
        }

        binding.sendMessageTextview.setOnClickListener {
            ApiConstants.navigationToBrowser(this ,"https://www.instagram.com/example_app/" )
        }

        // The share text is fixed inside shareApp and does not change with anything on this
        // screen.
        binding.shareApkLinear.setOnClickListener {
            shareApp()
        }

        binding.invitationMakerImage.setOnClickListener {

        }

        // The feedback row opens the rating dialog rather than a mail screen. Mail is reached only
        // through the action the dialog was given in initView.
        binding.sendFeedbackLinear.setOnClickListener {
            showRatingDialog()
        }

        // Unlike the other links, the privacy policy opens in a Custom Tab from customTab;
        // launchUrl uses this activity as the context it starts from.
        binding.privacyPolicyOption.setOnClickListener {
            val url = "https://app-site.example/privacy-policy.html"
            customTab.launchUrl(this , Uri.parse(url))
        }

    }


    /**
     * Checks isAdded so a second tap does not show the fragment again while it is added. showNow
     * adds it at once, so a quick second tap already sees it. In that case the tap is only logged.
     */
    private fun showRatingDialog() {
        if (!ratingDialog.isAdded) {
            // showNow commits at once through commitNow, which throws IllegalStateException if the
            // activity state has already been saved. It therefore has to be called while the
            // activity is in the foreground.
            ratingDialog.showNow(supportFragmentManager, "RatingDialog")
        } else {
            Log.d("AppSettingDialogFragment", "Rating Dialog is already visible")
        }
    }

    /**
     * Sends a plain-text share with a fixed store link as EXTRA_TEXT. The intent is started
     * directly, without Intent.createChooser, so the system picks a chooser or a default handler.
     * If no installed app accepts text/plain, startActivity throws ActivityNotFoundException.
     */
    fun shareApp() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey check out my app at: https://play.google.com/store/apps/details?id=com.cynerel.cover"
        )
        shareIntent.type = "text/plain"
        startActivity(shareIntent)
    }

    /**
     * Prepends the literal package prefix to a suffix from aliases. Only an explicit ENABLED state
     * counts: getComponentEnabledSetting returns COMPONENT_ENABLED_STATE_DEFAULT for a component
     * never changed at runtime, and that gives false even when the manifest enables the alias.
     */
    private fun isAliasEnabled(aliasName: String): Boolean {
        val componentName = ComponentName(this, "com.cynerel.cover" + aliasName)
        return packageManager.getComponentEnabledSetting(componentName) ==
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
    }

    /**
     * Tries to leave exactly one alias enabled: the name equal to aliasName is enabled, and every
     * other name in remainingAliases is disabled. If aliasName matches no entry, nothing is enabled
     * and all nine are disabled.
     */
    private fun setAliasEnabled(aliasName: String) {
        // Trace with aliasName equal to the third suffix. In iterations one and two it is removed
        // from remainingAliases (the second remove finds nothing) and the other eight are
        // disabled. Iteration three enables it. Iterations four to nine disable the same eight
        // again.
        for (alias in aliases) {
            val state = if (alias == aliasName)
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED

            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this ,"com.cynerel.cover" + aliasName),
                    state,
                    PackageManager.DONT_KILL_APP
                )
                Log.i("setAliasEnabled: ", "$state $aliasName yes")
            } else {
                // Removing the chosen name means the disable pass below never turns it off. The
                // removal is permanent for this activity instance, because remainingAliases is a
                // field. Calling remove again for a name already gone returns false and changes
                // nothing.
                remainingAliases.remove(aliasName)
                // The range runs from 0 to size minus 1, so an empty list gives an empty range and
                // no calls. Earlier chosen names stay removed. After one call with the third
                // suffix and a later call with the fifth, the third is no longer listed and keeps
                // the state the earlier call gave it.
                for (i in 0 .. remainingAliases.size -1) {
                    packageManager.setComponentEnabledSetting(
                        ComponentName(this ,"com.cynerel.cover" + remainingAliases[i]),
                        state,
                        PackageManager.DONT_KILL_APP
                    )
                    Log.i("setAliasEnabled: ", "$state ${remainingAliases[i]} no")
                }
            }
        }
    }

    // Enables only the launcher alias matching the chosen position and disables the others
     fun changeIcon(position: Int, aliasName: String) {
        // Each branch writes all nine components, First to Ninth, with exactly one set to ENABLED,
        // so the end state does not depend on which alias was enabled before. For example,
        // position 3 enables FourthLauncherAlias and disables the other eight. Any other position,
        // such as -1 or 9, reaches else and writes nothing. Components here are named by alias
        // class, not by the aliases strings.
        when (position) {
            // Position 0 enables FirstLauncherAlias before any disable, so this branch never
            // passes through a moment with all nine disabled. In branches 1 to 8, the aliases
            // ahead of the target are disabled before the target is enabled.
            0 -> {
                // DONT_KILL_APP asks the package manager not to stop the running process, so this
                // activity stays open while the launcher picks up the change.
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            // Position 1: only SecondLauncherAlias ends up enabled.
            1 -> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            // Position 2: only ThirdLauncherAlias ends up enabled.
            2-> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            // Position 3: only FourthLauncherAlias ends up enabled.
            3-> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            // Position 4: only FifthLauncherAlias ends up enabled.
            4-> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            // Position 5: only SixthLauncherAlias ends up enabled.
            5-> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            // Position 6: only SeventhLauncherAlias ends up enabled.
            6-> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            // Position 7: only EighthLauncherAlias ends up enabled.
            7-> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            // Position 8: only NinthLauncherAlias ends up enabled. This is the highest position
            // changeIcon handles.
            8-> {
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FirstLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SecondLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, ThirdLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FourthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, FifthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SixthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, SeventhLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, EighthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(this, NinthLauncherAlias::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

            }

            else -> {
            }
        }
    }


    /**
     * Maps a position to its preview drawable: position n gives appiconalternate(n+1), so 4 gives
     * appiconalternate5. The starting value makes any position outside 0 to 8 fall back to
     * appiconalternate1. It covers the same 0 to 8 range as changeIcon, so a preview and the alias
     * it enables match only while both keep the same order.
     */
    fun getIcon(position: Int) : Int{
        var icon = R.drawable.appiconalternate1
        when(position){
            0 -> icon = R.drawable.appiconalternate1
            1 -> icon = R.drawable.appiconalternate2
            2 -> icon = R.drawable.appiconalternate3
            3 -> icon = R.drawable.appiconalternate4
            4 -> icon = R.drawable.appiconalternate5
            5 -> icon = R.drawable.appiconalternate6
            6 -> icon = R.drawable.appiconalternate7
            7 -> icon = R.drawable.appiconalternate8
            8 -> icon = R.drawable.appiconalternate9

        }
        return icon
    }

}
