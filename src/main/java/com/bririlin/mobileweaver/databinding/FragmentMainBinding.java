/*
 * Keeps the views of the fragment_main layout in step with a MainViewModel and with three static
 * observables on MainViewModel: the server port, the server running state and the local IP text.
 * Each observable the views read is registered under a local id from 0 to 5. A change to one sets
 * a matching bit in mDirtyFlags and requests a rebind, and executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. Setting a new view model sets bit
 * 0x40, and invalidateAll sets bit 0x80, which every mask in executeBindings includes. Text typed
 * into the port field flows the other way, through an inverse listener that writes the parsed
 * number into the static port observable.
 */
package com.bririlin.mobileweaver.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bririlin.mobileweaver.R;
import com.bririlin.mobileweaver.main.view.CustomModeView;
import com.bririlin.mobileweaver.main.viewModel.MainViewModel;

/**
 * Binding for the main fragment's layout. Its public view fields give callers direct access to the
 * views, while the private mboundView fields are written only by executeBindings.
 */
public class FragmentMainBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expression. Each entry maps a view id to a slot in the
     * bindings array, so space_center lands in slot 11 and recycler_view_conn in slot 12, after
     * the tagged slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_center, 11);
        sViewsWithIds.put(R.id.recycler_view_conn, 12);
    }
    // views
    @NonNull
    public final android.widget.Button btnRecord;
    @NonNull
    public final android.widget.Button btnServer;
    @NonNull
    public final android.widget.ImageView imgRefreshIp;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * mboundView8 shows the status text and mboundView10 the connection count text. mboundView9
     * and mboundView10 share one visibility value that follows the server running state.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Both mode views are opened or closed from vm.mode, and both take their click listeners from
     * the view model.
     */
    @NonNull
    public final CustomModeView modeViewHotspot;
    @NonNull
    public final CustomModeView modeViewWifi;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewConn;
    @NonNull
    public final android.widget.Space spaceCenter;
    @NonNull
    public final android.widget.TextView tvLocalIp;
    @NonNull
    public final android.widget.TextView tvLocalPort;
    // variables
    @Nullable
    private com.bririlin.mobileweaver.main.viewModel.MainViewModel mVm;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener tvLocalPortTextChanged = new android.databinding.InverseBindingListener() {
        // Runs when the port TextView's text changes, because executeBindings attaches this
        // listener as that view's text watcher. Setting webServerPort then fires
        // onChangeVmWebServerPort, which sets bit 0x2 and writes the stored number back into the
        // field.
        @Override
        public void onChange() {
            // Inverse of MainViewModel.webServerPort.get()
            //         is MainViewModel.webServerPort.set(parse(portText))
            java.lang.String portText = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvLocalPort);
            // MainViewModel.webServerPort
            android.databinding.ObservableInt viewModelWebServerPort = MainViewModel.webServerPort;
            // MainViewModel.webServerPort.get()
            int viewModelWebServerPortGet = 0;

            // If the static observable is null, the typed text is dropped and nothing is stored.
            if (viewModelWebServerPort != null) {
                // Example: with the current port at 8080, the text "9000" stores 9000, while the
                // text "90x" stores 8080 again.
                viewModelWebServerPortGet = viewModelWebServerPort.get();

                // falls back to the current port when the text is not a number
                viewModelWebServerPort.set(FragmentMainBinding.parse(portText, viewModelWebServerPortGet));
            }
        }
    };
    // State Fields.
    /* flag mapping
        flag 0 (0x1L): vm.mode
        flag 1 (0x2L): MainViewModel.webServerPort
        flag 2 (0x4L): vm.isRecorderRunning
        flag 3 (0x8L): MainViewModel.isServerRunning
        flag 4 (0x10L): MainViewModel.localIpText
        flag 5 (0x20L): vm.serverConnCount
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
    private long mDirtyFlags = -1;
    public FragmentMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 6 as the number of local observable ids, matching ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings walks the view tree into 13 slots: slots 0 to 10 come from the views'
        // binding tags, and slots 11 and 12 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnRecord = (android.widget.Button) bindings[7];
        // Clears the tag that marked this view for mapBindings. recyclerViewConn and spaceCenter
        // were found by id, so they have no such tag to clear.
        this.btnRecord.setTag(null);
        this.btnServer = (android.widget.Button) bindings[6];
        this.btnServer.setTag(null);
        this.imgRefreshIp = (android.widget.ImageView) bindings[3];
        this.imgRefreshIp.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.modeViewHotspot = (com.bririlin.mobileweaver.main.view.CustomModeView) bindings[2];
        this.modeViewHotspot.setTag(null);
        this.modeViewWifi = (com.bririlin.mobileweaver.main.view.CustomModeView) bindings[1];
        this.modeViewWifi.setTag(null);
        this.recyclerViewConn = (android.support.v7.widget.RecyclerView) bindings[12];
        this.spaceCenter = (android.widget.Space) bindings[11];
        this.tvLocalIp = (android.widget.TextView) bindings[4];
        this.tvLocalIp.setTag(null);
        this.tvLocalPort = (android.widget.TextView) bindings[5];
        this.tvLocalPort.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it the views would keep their layout defaults
        // until some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80, the full refresh bit. Every mask tested in executeBindings
                // includes this bit, so all blocks run and all observables are registered again.
                // Assigning rather than OR-ing is enough here, because 0x80 already covers every
                // other bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by invalidateAll, setVm or an onChange handler is still
            // waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id. Only id 1, the vm variable, is handled, and a false result tells
     * the caller that any other id was not taken. An object passed with id 1 that is not a
     * MainViewModel fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1: the "vm" variable
        if (1 == variableId) {
            setVm((com.bririlin.mobileweaver.main.viewModel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.bririlin.mobileweaver.main.viewModel.MainViewModel vm) {
        // Stored before the flag is set, so the rebind that reads mVm sees the new value.
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x40 reruns every block that reads vm: mode, click listeners, recorder state and
            // connection count. The static observables are not tied to vm, so this bit does not
            // reread them.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property id 1, the same id that setVariable accepts for vm.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.bririlin.mobileweaver.main.viewModel.MainViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMode((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmWebServerPort((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmIsRecorderRunning((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmIsServerRunning((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmLocalIpText((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmServerConnCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler like this one reacts only to fieldId 0, the whole-value change these observable
     * types report when set. It ORs in its bit from the flag mapping and returns true, and ignores
     * any other field id.
     */
    private boolean onChangeVmMode(android.databinding.ObservableInt vmMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWebServerPort(android.databinding.ObservableInt vmWebServerPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRecorderRunning(android.databinding.ObservableBoolean vmIsRecorderRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsServerRunning(android.databinding.ObservableBoolean vmIsServerRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocalIpText(android.databinding.ObservableField<String> vmLocalIpText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmServerConnCount(android.databinding.ObservableInt vmServerConnCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // then sets new bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWebServerPortJavaLangStringValueOfVmWebServerPort = null;
        android.graphics.drawable.Drawable btnRecordDrawable = null;
        android.databinding.ObservableInt vmMode = null;
        int vmModeGet = 0;
        android.databinding.ObservableField<java.lang.String> vmLocalIpText = null;
        android.databinding.ObservableInt vmWebServerPort = null;
        int vmWebServerPortGet = 0;
        android.view.View.OnClickListener vmOnHotspotModeViewClick = null;
        java.lang.String statusStartedText = null;
        android.view.View.OnClickListener vmOnWifiModeViewClick = null;
        android.databinding.ObservableBoolean vmIsRecorderRunning = null;
        int vmServerConnCountGet = 0;
        boolean vmModeEqual0 = false;
        boolean vmIsServerRunningGet = false;
        android.databinding.ObservableBoolean vmIsServerRunning = null;
        java.lang.String vmServerConnCountGetJavaLangStringAndroidStringSpace = null;
        com.bririlin.mobileweaver.main.viewModel.MainViewModel vm = mVm;
        java.lang.String vmLocalIpTextGet = null;
        android.databinding.ObservableInt vmServerConnCount = null;
        boolean vmModeEqual1 = false;
        java.lang.String vmServerConnCountGetJavaLangStringAndroidStringConnDevices = null;
        boolean vmIsRecorderRunningGet = false;
        android.graphics.drawable.Drawable btnServerDrawable = null;
        java.lang.String statusText = null;
        int vmIsServerRunningViewVISIBLEViewINVISIBLE = 0;
        java.lang.String btnRecordText = null;
        java.lang.String btnServerText = null;
        android.view.View.OnClickListener vmOnImgRefreshIpClick = null;

        // Mask 0xc1 combines 0x80, 0x40 and 0x01: a full refresh, a new vm, or a change to
        // vm.mode. With a null vm, the mode reads as 0 and both comparisons use that value.
        if ((dirtyFlags & 0xc1L) != 0) {
                // read vm.mode
                vmMode = (vm != null) ? vm.mode : null;
                // Re-registers the mode listener under id 0, so a replaced vm or mode observable
                // is watched instead of the old one. Passing null drops the old listener.
                updateRegistration(0, vmMode);
                if(vmMode != null) {
                    // read vm.mode.get()
                    vmModeGet = vmMode.get();
                }
                // read vm.mode.get() == 0
                vmModeEqual0 = (vmModeGet) == (MainViewModel.MODE_WIFI);
                // read vm.mode.get() == 1
                vmModeEqual1 = (vmModeGet) == (MainViewModel.MODE_HOTSPOT);
        }
        // The listeners are plain method results, not observables, so they are refreshed only on
        // 0xc0 (a full refresh or a new vm). A null vm clears all three.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read vm.onWifiModeViewClick()
                vmOnWifiModeViewClick = (vm != null) ? vm.onWifiModeViewClick() : null;
                // read vm.onImgRefreshIpClick()
                vmOnImgRefreshIpClick = (vm != null) ? vm.onImgRefreshIpClick() : null;
                // read vm.onHotspotModeViewClick()
                vmOnHotspotModeViewClick = (vm != null) ? vm.onHotspotModeViewClick() : null;
        }
        // 0xc4 adds bit 0x04, a change of vm.isRecorderRunning, to the full refresh and vm bits.
        if ((dirtyFlags & 0xc4L) != 0) {
                // read vm.isRecorderRunning
                vmIsRecorderRunning = (vm != null) ? vm.isRecorderRunning : null;
                updateRegistration(2, vmIsRecorderRunning);
                if(vmIsRecorderRunning != null) {
                    // read vm.isRecorderRunning.get()
                    vmIsRecorderRunningGet = vmIsRecorderRunning.get();
                }

                // The higher bits set here, from 0x100 upward, record which branch of a condition
                // was taken. They are added only to the local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vmIsRecorderRunningGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read vm.isRecorderRunning.get() ? @drawable/ic_stop : @drawable/ic_start_record
                btnRecordDrawable = ((vmIsRecorderRunningGet) ? (getDrawableFromResource(btnRecord, R.drawable.ic_stop)) : (getDrawableFromResource(btnRecord, R.drawable.ic_start_record)));
                // read vm.isRecorderRunning.get() ? @string/stop_record : @string/start_record
                btnRecordText = ((vmIsRecorderRunningGet) ? (btnRecord.getResources().getString(R.string.stop_record)) : (btnRecord.getResources().getString(R.string.start_record)));
        }
        // 0xe0 covers a connection count change plus a full or vm refresh. Example: a count of 3
        // gives "3 " followed by the conn_devices string.
        if ((dirtyFlags & 0xe0L) != 0) {
                // read vm.serverConnCount
                vmServerConnCount = (vm != null) ? vm.serverConnCount : null;
                updateRegistration(5, vmServerConnCount);
                if(vmServerConnCount != null) {
                    // read vm.serverConnCount.get()
                    vmServerConnCountGet = vmServerConnCount.get();
                }
                // read ((vm.serverConnCount.get() + "") + (" "))
                vmServerConnCountGetJavaLangStringAndroidStringSpace = (("") + (vmServerConnCountGet)) + (" ");
                // read ((vm.serverConnCount.get() + "") + (" ")) + (@string/conn_devices)
                vmServerConnCountGetJavaLangStringAndroidStringConnDevices = (vmServerConnCountGetJavaLangStringAndroidStringSpace) + (mboundView10.getResources().getString(R.string.conn_devices));
        }
        // webServerPort is static on MainViewModel, so mask 0x82 leaves out the vm bit and a new
        // vm does not reread it. Example: a port of 8080 becomes the text "8080".
        if ((dirtyFlags & 0x82L) != 0) {
                // read MainViewModel.webServerPort
                vmWebServerPort = MainViewModel.webServerPort;
                updateRegistration(1, vmWebServerPort);
                if(vmWebServerPort != null) {
                    // read MainViewModel.webServerPort.get()
                    vmWebServerPortGet = vmWebServerPort.get();
                }
                // read MainViewModel.webServerPort.get() + ""
                vmWebServerPortJavaLangStringValueOfVmWebServerPort = ("") + (vmWebServerPortGet);
        }
        // 0x9a combines 0x80, 0x10, 0x08 and 0x02, because the status text in mboundView8 depends
        // on the IP text, the running state and the port. The button and visibility values below
        // use the narrower mask 0x88.
        if ((dirtyFlags & 0x9aL) != 0) {
                // read MainViewModel.isServerRunning
                vmIsServerRunning = MainViewModel.isServerRunning;
                updateRegistration(3, vmIsServerRunning);
                if(vmIsServerRunning != null) {
                    // read MainViewModel.isServerRunning.get()
                    vmIsServerRunningGet = vmIsServerRunning.get();
                }

                if((dirtyFlags & 0x9aL) != 0) {
                    // Bit 0x200 marks the running branch and makes the started text get built
                    // below; the stopped branch skips that work.
                    if(vmIsServerRunningGet) {
                            dirtyFlags |= 0x200L;
                        }
                    else {
                            dirtyFlags |= 0x100L;
                        }
                }

                if((dirtyFlags & 0x88L) != 0) {
                    if(vmIsServerRunningGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // Only a running-state change or a full refresh (0x88) picks the server button
                // text, its drawable and the shared visibility.
                if((dirtyFlags & 0x88L) != 0) {
                    if(vmIsServerRunningGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    // read MainViewModel.isServerRunning.get() ? View.VISIBLE : View.INVISIBLE
                    vmIsServerRunningViewVISIBLEViewINVISIBLE = ((vmIsServerRunningGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read MainViewModel.isServerRunning.get() ? @string/stop_server : @string/start_server
                    btnServerText = ((vmIsServerRunningGet) ? (btnServer.getResources().getString(R.string.stop_server)) : (btnServer.getResources().getString(R.string.start_server)));
                    // read MainViewModel.isServerRunning.get() ? @drawable/ic_stop : @drawable/ic_start_server
                    btnServerDrawable = ((vmIsServerRunningGet) ? (getDrawableFromResource(btnServer, R.drawable.ic_stop)) : (getDrawableFromResource(btnServer, R.drawable.ic_start_server)));
                }
        }
        // Mask 0x90 refreshes the IP TextView on an IP text change or a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {
                // read MainViewModel.localIpText
                vmLocalIpText = MainViewModel.localIpText;
                updateRegistration(4, vmLocalIpText);
                if(vmLocalIpText != null) {
                    // read MainViewModel.localIpText.get()
                    vmLocalIpTextGet = vmLocalIpText.get();
                }
        }
        // Runs only when the server is running. It reads the port and the IP again and
        // re-registers them under ids 1 and 4, because the started text needs their current values
        // even when their own blocks did not run. Example: port 8080 gives service_started_on, a
        // space, the IP, ":8080 " and then the started string.
        if ((dirtyFlags & 0x200L) != 0) {
                // read MainViewModel.localIpText
                vmLocalIpText = MainViewModel.localIpText;
                // read MainViewModel.webServerPort
                vmWebServerPort = MainViewModel.webServerPort;
                updateRegistration(1, vmWebServerPort);
                updateRegistration(4, vmLocalIpText);
                if(vmWebServerPort != null) {
                    // read MainViewModel.webServerPort.get()
                    vmWebServerPortGet = vmWebServerPort.get();
                }
                if(vmLocalIpText != null) {
                    // read MainViewModel.localIpText.get()
                    vmLocalIpTextGet = vmLocalIpText.get();
                }
                // read (((@string/service_started_on) + (" ")) + (MainViewModel.localIpText.get())) + (":")
                statusStartedText = (((((mboundView8.getResources().getString(R.string.service_started_on)) + (" ")) + (vmLocalIpTextGet))) + (":"));
                // read ((... + (MainViewModel.webServerPort.get())) + (" ")
                statusStartedText = (((statusStartedText) + (vmWebServerPortGet))) + (" ");
                // read (...) + (@string/started)
                statusStartedText = ((statusStartedText)) + (mboundView8.getResources().getString(R.string.started));
        }
        // While the server is stopped, statusStartedText stays null and the service_stopped string
        // is shown instead.
        if ((dirtyFlags & 0x9aL) != 0) {
                // read MainViewModel.isServerRunning.get() ? (started text) : @string/service_stopped
                statusText = ((vmIsServerRunningGet) ? (statusStartedText) : (mboundView8.getResources().getString(R.string.service_stopped)));
        }

        // Views are written only after all values are computed. Each write is guarded by the same
        // mask that computed its value, so unchanged views are not touched.
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnRecord, btnRecordDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnRecord, btnRecordText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The record button can be pressed only while the static server state is running.
            this.btnRecord.setEnabled(vmIsServerRunningGet);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.btnServer, btnServerDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnServer, btnServerText);
            // INVISIBLE rather than GONE keeps the space of both views in the layout while the
            // server is stopped.
            this.mboundView10.setVisibility(vmIsServerRunningViewVISIBLEViewINVISIBLE);
            this.mboundView9.setVisibility(vmIsServerRunningViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.imgRefreshIp.setOnClickListener(vmOnImgRefreshIpClick);
            this.modeViewHotspot.setOnClickListener(vmOnHotspotModeViewClick);
            this.modeViewWifi.setOnClickListener(vmOnWifiModeViewClick);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmServerConnCountGetJavaLangStringAndroidStringConnDevices);
        }
        if ((dirtyFlags & 0x9aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, statusText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.modeViewHotspot.setOpen(vmModeEqual1);
            this.modeViewWifi.setOpen(vmModeEqual0);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocalIp, vmLocalIpTextGet);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocalPort, vmWebServerPortJavaLangStringValueOfVmWebServerPort);
        }
        // The text watcher is attached only on a full refresh (0x80), not each time the port
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLocalPort, null, null, null, tvLocalPortTextChanged);
        }
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_main and builds this binding for it,
        // attaching the layout to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentMainBinding>inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params are not resolved against any container, then
        // checks and binds the new root view.
        return bind(inflater.inflate(R.layout.fragment_main, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view of this layout carries the tag layout/fragment_main_0. Any other view,
        // including one with no tag, is rejected with a RuntimeException before its children can
        // be cast into these fields.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
}
