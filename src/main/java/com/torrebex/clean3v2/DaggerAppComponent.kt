/*
 * Serves as the top component from which Hilt's runtime builds the rest of the tree. Hilt asks it
 * for an activity-retained builder, which yields a RetainedComponent. That gives each activity an
 * ActivityInjectors, which in turn gives each fragment a FragmentInjectors. The injectors fill
 * each screen's @Inject fields with new instances, mostly adapters and child fragments; empty
 * inject methods set nothing. Every scope gets a fresh factory bundle from viewModelFactories()
 * with an empty key set, so Hilt's factory always falls back to default view-model creation.
 */
package com.torrebex.clean3v2

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import androidx.core.os.bundleOf
import appmanagerinjection.AppListFragment_GeneratedInjector
import appmanagerinjection.AppManagerFragment_GeneratedInjector
import audiomanageinjector.AudioManageFragment_GeneratedInjector
import com.torrebex.clean3v2.ui.androidtpermission.TiramisuAppAdapter
import com.torrebex.clean3v2.ui.androidtpermission.TiramisuAppListFragment
import com.torrebex.clean3v2.ui.androidtpermission.TiramisuAppPermissionActivity
import com.torrebex.clean3v2.ui.appmanager.AppListAdapter
import com.torrebex.clean3v2.ui.appmanager.AppListFragment
import com.torrebex.clean3v2.ui.appmanager.AppManagerFragment
import com.torrebex.clean3v2.ui.audiomanage.AudioListAdapter
import com.torrebex.clean3v2.ui.audiomanage.AudioManageFragment
import com.torrebex.clean3v2.ui.documentmanage.DocumentCategoryFragment
import com.torrebex.clean3v2.ui.documentmanage.DocumentListAdapter
import com.torrebex.clean3v2.ui.documentmanage.DocumentsManageFragment
import antivirusinjection.AntiVirusFragment_GeneratedInjector
import antivirusinjection.VirusInfoFragment_GeneratedInjector
import batterymanagerinjector.BatteryManageFragment_GeneratedInjector
import boostinjector.MemoryBoostFragment_GeneratedInjector
import com.torrebex.clean3v2.ui.antivirus.AntiVirusFragment
import com.torrebex.clean3v2.ui.antivirus.VirusCheckAdapter
import com.torrebex.clean3v2.ui.antivirus.VirusInfoAdapter
import com.torrebex.clean3v2.ui.antivirus.VirusInfoFragment
import com.torrebex.clean3v2.ui.batterymanager.BatteryManageFragment
import com.torrebex.clean3v2.ui.boost.MemoryBoostFragment
import com.torrebex.clean3v2.ui.cupcool.CpuCoolFragment
import com.torrebex.clean3v2.ui.diskclean.DiskCleanFileListDialog
import com.torrebex.clean3v2.ui.diskclean.DiskFilesAdapter
import com.torrebex.clean3v2.ui.filemanager.DirectoryChooseAdapter
import com.torrebex.clean3v2.ui.filemanager.DirectoryChooseDialog
import com.torrebex.clean3v2.ui.filemanager.FileManagerAdapter
import com.torrebex.clean3v2.ui.filemanager.FileManagerFragment
import com.torrebex.clean3v2.ui.fullscan.FullScanAdapter
import com.torrebex.clean3v2.ui.fullscan.FullScanFragment
import com.torrebex.clean3v2.ui.home.HomeFragment
import com.torrebex.clean3v2.ui.result.ResultFragment
import com.torrebex.clean3v2.ui.videomanage.VideoInfoAdapter
import com.torrebex.clean3v2.ui.videomanage.VideoManageFragment
import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanAdapter
import com.torrebex.clean3v2.ui.wxqqclean.WxQQCleanFragment
import com.torrebex.clean3v2.ui.wxqqdeepclean.WxQQCategoryFragment
import com.torrebex.clean3v2.ui.wxqqdeepclean.WxQQDeepCleanFragment
import videomanageinjector.VideoManageFragmentComponent
import wxqqcleaninjector.WxQQCleanFragmentComponent
import wxqqdeepcleaninjector.WxQQCategoryFragmentComponent
import wxqqdeepcleaninjector.WxQQDeepCleanFragmentComponent
import cpucoolinjector.CpuCoolFragment_GeneratedInjector
import diskcleaninjector.DiskCleanFileListDialog_GeneratedInjector
import fileinjection.DirectoryChooseDialog_GeneratedInjector
import fileinjection.FileManagerFragment_GeneratedInjector
import resultinjector.ResultFragment_GeneratedInjector
import scaninjection.FullScanFragment_GeneratedInjector
import com.torrebex.clean3v2.ui.permission.ExternalPermissionAdapter
import com.torrebex.clean3v2.ui.permission.ExternalPermissionDialog
import documentinjection.DocumentCategoryFragment_GeneratedInjector
import documentinjection.DocumentsManageFragment_GeneratedInjector
import permissioninjector.ExternalPermissionDialog_GeneratedInjector
import tiramisuinjection.TiramisuAppListFragment_GeneratedInjector
import tiramisuinjection.TiramisuAppPermissionActivity_GeneratedInjector
import com.torrebex.clean3v2.ui.host.HostActivity
import com.torrebex.clean3v2.ui.main.MainFragment
import com.torrebex.clean3v2.ui.settings.SettingsFragment
import com.torrebex.clean3v2.ui.tools.ToolsAdapter
import com.torrebex.clean3v2.ui.tools.ToolsFragment
import homeinjector.HomeFragment_GeneratedInjector
import hostinjector.HostActivity_GeneratedInjector
import dagger.hilt.internal.GeneratedComponent
import injection.ApplicationInjector
import maininjector.MainFragment_GeneratedInjector
import settingsinjector.SettingsFragment_GeneratedInjector
import toolsinjector.ToolsFragmentComponent
import javax.inject.Provider

/**
 * The application's component tree, written by hand where Hilt's processor would generate it:
 * singleton -> activity-retained -> activity -> fragment, and a view-model component. Each
 * component implements the entry points that Hilt's runtime asks it for and the member injectors
 * of the classes it builds. The app has no @HiltViewModel, so the view-model map is empty.
 */
class DaggerAppComponent private constructor(applicationContextModule: ApplicationContextModule) :
    GeneratedComponent,
    ApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * The Application comes from the module handed to the builder. It is the only binding kept at
     * this level and feeds the view-model factories.
     */
    private val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)

    /**
     * applicationContextModule must be set before build(). Otherwise checkNotNull throws
     * IllegalStateException with the message shown.
     */
    class Builder {
        private var applicationContextModule: ApplicationContextModule? = null

        // Returns the builder so calls can chain; a second call replaces the module.
        fun applicationContextModule(module: ApplicationContextModule) = apply { applicationContextModule = module }

        fun build() = DaggerAppComponent(checkNotNull(applicationContextModule) { "ApplicationContextModule must be set" })
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }

    /**
     * CleanerApplication declares no injected fields, so this method does nothing.
     */
    override fun injectCleanerApplication(application: CleanerApplication) {}

    /**
     * An empty set leaves the flag unset, so Hilt's default for fragment getContext stays in
     * effect.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call gives a builder that makes a new RetainedComponent. It is an inner class, so it
     * reaches this component's viewModelFactories().
     */
    override fun retainedComponentBuilder() = ActivityRetainedComponentBuilder { RetainedComponent() }

    private inner class RetainedComponent : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        /**
         * Each retained component gets its own ActivityRetainedLifecycle from Hilt's lifecycle
         * factory. The factory is used as a Provider and its result is cast to the type Hilt
         * expects.
         */
        private val lifecycle = (ActivityRetainedComponentManager_Lifecycle_Factory.create() as Provider<*>).get() as ActivityRetainedLifecycle

        /**
         * Hilt's runtime reads this lifecycle for the retained scope this component belongs to.
         */
        override fun getActivityRetainedLifecycle() = lifecycle

        /**
         * The builder's state belongs to each call. If activity() is not called before build(),
         * checkNotNull throws IllegalStateException.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            private var activity: Activity? = null
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = ActivityInjectors(checkNotNull(activity))
        }
    }

    /**
     * Builds a new bundle on every call, so each activity and fragment gets its own. The empty set
     * lists no Hilt view-model keys, matching the empty map of ViewModels.
     */
    private fun viewModelFactories() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        application, emptySet(), object : ViewModelComponentBuilder {
            // The handle is ignored and the same builder is returned, since no view model here is
            // built through this component.
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun build(): ViewModelComponent = ViewModels()
        })

    private class ViewModels : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = emptyMap()
    }

    /** Builds the activities' components and injects their @Inject members. */
    private inner class ActivityInjectors(private val activity: Activity) : ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        HostActivity_GeneratedInjector,
        TiramisuAppPermissionActivity_GeneratedInjector {

        /**
         * Activities use this bundle when they create their default view-model factory.
         */
        override fun getHiltInternalFactoryFactory() = viewModelFactories()

        /**
         * Sets no members of HostActivity.
         */
        override fun inject(hostActivity: HostActivity) {}

        override fun injectTiramisuAppPermissionActivity(tiramisuAppPermissionActivity: TiramisuAppPermissionActivity) {
            // The two pages are the same fragment class and differ only in the "userApp" argument,
            // true or false. Each injection creates new fragments.
            tiramisuAppPermissionActivity.userAppPage = TiramisuAppListFragment().apply { arguments = bundleOf("userApp" to true) }
            tiramisuAppPermissionActivity.sysAppPage = TiramisuAppListFragment().apply { arguments = bundleOf("userApp" to false) }
        }

        /**
         * Each call gives a builder for one FragmentInjectors. If fragment() is not called before
         * build(), checkNotNull throws IllegalStateException.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private var fragment: Fragment? = null
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = FragmentInjectors(checkNotNull(fragment))
        }
    }

    /** Builds the fragments' components and injects their @Inject members. */
    private inner class FragmentInjectors(private val fragment: Fragment) : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        MainFragment_GeneratedInjector,
        HomeFragment_GeneratedInjector,
        ToolsFragmentComponent,
        SettingsFragment_GeneratedInjector,
        DocumentCategoryFragment_GeneratedInjector,
        DocumentsManageFragment_GeneratedInjector,
        AudioManageFragment_GeneratedInjector,
        AppManagerFragment_GeneratedInjector,
        AppListFragment_GeneratedInjector,
        TiramisuAppListFragment_GeneratedInjector,
        ExternalPermissionDialog_GeneratedInjector,
        FileManagerFragment_GeneratedInjector,
        DirectoryChooseDialog_GeneratedInjector,
        AntiVirusFragment_GeneratedInjector,
        VirusInfoFragment_GeneratedInjector,
        FullScanFragment_GeneratedInjector,
        DiskCleanFileListDialog_GeneratedInjector,
        ResultFragment_GeneratedInjector,
        MemoryBoostFragment_GeneratedInjector,
        CpuCoolFragment_GeneratedInjector,
        BatteryManageFragment_GeneratedInjector,
        WxQQCleanFragmentComponent,
        VideoManageFragmentComponent,
        WxQQCategoryFragmentComponent,
        WxQQDeepCleanFragmentComponent {

        /**
         * Fragments get their own factory bundle, built the same way as the activity's.
         */
        override fun getHiltInternalFactoryFactory() = viewModelFactories()

        override fun inject(mainFragment: MainFragment) {
            // Each injection gives MainFragment three new child fragments and never reuses
            // instances from an earlier one.
            mainFragment.homeFragment = HomeFragment()
            mainFragment.toolsFragment = ToolsFragment()
            mainFragment.settingsFragment = SettingsFragment()
        }

        override fun inject(homeFragment: HomeFragment) {}

        override fun inject(toolsFragment: ToolsFragment) {
            // Tools and settings both use ToolsAdapter, but each fragment gets its own instance,
            // so their lists don't share state.
            toolsFragment.toolsAdapter = ToolsAdapter()
        }

        override fun inject(settingsFragment: SettingsFragment) {
            settingsFragment.mineAdapter = ToolsAdapter()
        }

        override fun injectDocumentCategoryFragment(documentCategoryFragment: DocumentCategoryFragment) {
            // Each injection creates a new adapter for this fragment only.
            documentCategoryFragment.adapter = DocumentListAdapter()
        }

        /**
         * DocumentsManageFragment has no members set here.
         */
        override fun injectDocumentsManageFragment(documentsManageFragment: DocumentsManageFragment) {}

        override fun inject(audioManageFragment: AudioManageFragment) {
            audioManageFragment.audioListAdapter = AudioListAdapter()
        }

        override fun injectAppManagerFragment(appManagerFragment: AppManagerFragment) {
            // Follows the same pattern as the permission activity: one AppListFragment class for
            // two pages, told apart only by "userApp".
            appManagerFragment.userAppPage = AppListFragment().apply { arguments = bundleOf("userApp" to true) }
            appManagerFragment.sysAppPage = AppListFragment().apply { arguments = bundleOf("userApp" to false) }
        }

        override fun injectAppListFragment(appListFragment: AppListFragment) {
            // Every AppListFragment, user or system page, gets its own AppListAdapter.
            appListFragment.adapter = AppListAdapter()
        }

        override fun injectTiramisuAppListFragment(tiramisuAppListFragment: TiramisuAppListFragment) {
            // Each permission list page gets its own TiramisuAppAdapter, so the user and system
            // pages don't share rows.
            tiramisuAppListFragment.adapter = TiramisuAppAdapter()
        }

        override fun inject(externalPermissionDialog: ExternalPermissionDialog) {
            externalPermissionDialog.adapter = ExternalPermissionAdapter()
        }

        override fun injectFileManagerFragment(fileManagerFragment: FileManagerFragment) {
            // The field name differs from the others (mFileAdapter), and that name is the one
            // FileManagerFragment must declare.
            fileManagerFragment.mFileAdapter = FileManagerAdapter()
        }

        override fun injectDirectoryChooseDialog(directoryChooseDialog: DirectoryChooseDialog) {
            directoryChooseDialog.directoryChooseAdapter = DirectoryChooseAdapter()
        }

        override fun injectAntiVirusFragment(antiVirusFragment: AntiVirusFragment) {
            // The two fields get separate instances built with the same false argument, so changes
            // to one list don't show in the other.
            antiVirusFragment.virusCheckAdapter = VirusCheckAdapter(false)
            antiVirusFragment.virusAdapter = VirusCheckAdapter(false)
        }

        override fun injectVirusInfoFragment(virusInfoFragment: VirusInfoFragment) {
            virusInfoFragment.infoAdapter = VirusInfoAdapter()
        }

        override fun injectFullScanFragment(fullScanFragment: FullScanFragment) {
            fullScanFragment.fullScanAdapter = FullScanAdapter()
        }

        override fun inject(diskCleanFileListDialog: DiskCleanFileListDialog) {
            diskCleanFileListDialog.diskFilesAdapter = DiskFilesAdapter()
        }

        /**
         * The result, boost, CPU and battery fragments get no members set here.
         */
        override fun inject(resultFragment: ResultFragment) {}

        override fun inject(memoryBoostFragment: MemoryBoostFragment) {}

        override fun inject(cpuCoolFragment: CpuCoolFragment) {}

        override fun inject(batteryManageFragment: BatteryManageFragment) {}

        /**
         * This fragment and the ones below are listed by their component interfaces, yet they
         * still inject through inject overrides like the rest.
         */
        override fun inject(wxQQCleanFragment: WxQQCleanFragment) {
            wxQQCleanFragment.cleanAdapter = WxQQCleanAdapter()
        }

        override fun inject(videoManageFragment: VideoManageFragment) {
            videoManageFragment.videoInfoAdapter = VideoInfoAdapter()
        }

        /**
         * The two deep-clean fragments get no members set here.
         */
        override fun inject(wxQQCategoryFragment: WxQQCategoryFragment) {}

        override fun inject(wxQQDeepCleanFragment: WxQQDeepCleanFragment) {}
    }
}
