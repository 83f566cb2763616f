/*
 * Turns an inflated view plus a layout resource id into the generated data binding object for one
 * of 41 layouts, and answers the reverse lookups the data binding runtime asks for. A resource id
 * is first translated through internalIndexByLayoutId into a dense internal index. getDataBinder
 * then switches on that index, compares the root view's tag with the expected "layout/<name>_0"
 * string, and constructs the paired binding class or throws when the tag differs. getLayoutId goes
 * from such a tag back to a resource id via LayoutIdMap, and convertBrIdToString names binding
 * variable ids via BrIdNames. Every table is static and filled once in a static initializer, and
 * the shown methods only read them, so the three tables must be edited together.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrovo.mspshop.R;

import app.ui.binding.ActivityHomeBinding;
import app.ui.binding.DialogUpdateVersionBindingImpl;
import app.ui.binding.FragmentAcceptBindingImpl;
import app.ui.binding.FragmentBusinessDetailBindingImpl;
import app.ui.binding.ChangePasscodeBindingImpl;
import app.ui.binding.ChooseServicesBindingImpl;
import app.ui.binding.CongratBindingImpl;
import app.ui.binding.CreateProfileBindingImpl;
import app.ui.binding.ForgotPasscodeFragmentBindingImpl;
import app.ui.binding.HomeFragmentBindingImpl;
import app.ui.binding.LandingFragmentBindingImpl;
import app.ui.binding.ManageFragmentBindingImpl;
import app.ui.binding.MessageDetailBindingImpl;
import app.ui.binding.FragmentMessageListBindingImpl;
import app.ui.binding.FragmentOnlineBindingImpl;
import app.ui.binding.FragmentOtpBindingImpl;
import app.ui.binding.PassCodeBindingImpl;
import app.ui.binding.TelveRiaBindingImpl;
import app.ui.binding.RegisterInformationBindingImpl;
import app.ui.binding.RegisterMerchantBindingImpl;
import app.ui.binding.ReportBindingImpl;
import app.ui.binding.SampleFragmentBindingImpl;
import app.ui.binding.ScanFragmentBindingImpl;
import app.ui.binding.ScanLansaZaFragmentBindingImpl;
import app.ui.binding.ScanReqAmountFragmentBindingImpl;
import app.ui.binding.SelectAccountBindingImpl;
import app.ui.binding.FragmentSelectorListDialogBinding;
import app.ui.binding.FragmentSetAmountBindingImpl;
import app.ui.binding.FragmentSetPasscodeBindingImpl;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.SignInBindingImpl;
import app.ui.binding.TermsAndConditionsBindingImpl;
import app.ui.binding.TermsSettingsBindingImpl;
import app.ui.binding.TransactionConfirmBindingImpl;
import app.ui.binding.TransactionDetailFragmentBindingImpl;
import app.ui.binding.TransactionHistoryListFragmentBindingImpl;
import app.ui.binding.TransactionSuccessFragmentBindingImpl;
import app.ui.binding.WelcomeFragmentBindingImpl;
import app.ui.binding.WelcomePagerBindingImpl;
import app.ui.binding.ItemMessageBindingImpl;
import app.ui.binding.ItemMessageHeaderBindingImpl;

import app.core.util.text.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resources and their view tags to the generated bindings.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Internal indices run densely from 1 to 41 in layout-name order. Zero is kept free on
     * purpose: SparseIntArray.get returns 0 for a missing key, and getDataBinder treats only
     * values above 0 as known layouts. A new layout needs a new unique index, an entry in
     * internalIndexByLayoutId, a case in getDataBinder and a tag in LayoutIdMap.
     * LAYOUT_ITEM_MESSAGE_HEADER must stay the highest index because it doubles as the capacity of
     * both lookup tables.
     */
    public static final int LAYOUT_ACTIVITY_HOME = 1;
    /**
     * Case labels and table values refer to these constants by name, so renumbering changes only
     * these declarations. Two constants sharing a value would stop getDataBinder from compiling,
     * because switch case labels must be distinct.
     */
    public static final int LAYOUT_DIALOG_UPDATE_VERSION = 2;
    public static final int LAYOUT_FRAGMENT_ACCEPT = 3;
    public static final int LAYOUT_FRAGMENT_BUSINESS_DETAIL = 4;
    public static final int LAYOUT_FRAGMENT_CHANGE_PASSCODE = 5;
    public static final int LAYOUT_FRAGMENT_CHOOSE_SERVICES = 6;
    public static final int LAYOUT_FRAGMENT_CONGRAT = 7;
    public static final int LAYOUT_FRAGMENT_CREATE_PROFILE = 8;
    public static final int LAYOUT_FRAGMENT_FORGOT_PASSCODE = 9;
    public static final int LAYOUT_FRAGMENT_HOME = 10;
    public static final int LAYOUT_FRAGMENT_LANDING = 11;
    public static final int LAYOUT_FRAGMENT_MANAGE = 12;
    public static final int LAYOUT_FRAGMENT_MESSAGE_DETAIL = 13;
    public static final int LAYOUT_FRAGMENT_MESSAGE_LIST = 14;
    public static final int LAYOUT_FRAGMENT_ONLINE = 15;
    public static final int LAYOUT_FRAGMENT_OTP = 16;
    public static final int LAYOUT_FRAGMENT_PASSCODE = 17;
    public static final int LAYOUT_FRAGMENT_QR_RECEIVE = 18;
    public static final int LAYOUT_FRAGMENT_REGISTER_INFORMATION = 19;
    public static final int LAYOUT_FRAGMENT_REGISTER_MERCHANT = 20;
    public static final int LAYOUT_FRAGMENT_REPORT = 21;
    public static final int LAYOUT_FRAGMENT_SAMPLE = 22;
    public static final int LAYOUT_FRAGMENT_SCAN = 23;
    public static final int LAYOUT_FRAGMENT_SCAN_E_SLIP = 24;
    public static final int LAYOUT_FRAGMENT_SCAN_REQ_AMOUNT = 25;
    public static final int LAYOUT_FRAGMENT_SELECT_ACCOUNT = 26;
    public static final int LAYOUT_FRAGMENT_SELECTOR_LIST_DIALOG = 27;
    public static final int LAYOUT_FRAGMENT_SET_AMOUNT = 28;
    public static final int LAYOUT_FRAGMENT_SET_PASSCODE = 29;
    public static final int LAYOUT_FRAGMENT_SETTINGS = 30;
    public static final int LAYOUT_FRAGMENT_SIGN_IN = 31;
    public static final int LAYOUT_FRAGMENT_TERMS_AND_CONDITIONS = 32;
    public static final int LAYOUT_FRAGMENT_TERMS_SETTINGS = 33;
    public static final int LAYOUT_FRAGMENT_TRANSACTION_CONFIRM = 34;
    public static final int LAYOUT_FRAGMENT_TRANSACTION_DETAIL = 35;
    public static final int LAYOUT_FRAGMENT_TRANSACTION_HISTORY_LIST = 36;
    public static final int LAYOUT_FRAGMENT_TRANSACTION_SUCCESS = 37;
    public static final int LAYOUT_FRAGMENT_WELCOME = 38;
    public static final int LAYOUT_FRAGMENT_WELCOME_PAGER = 39;
    public static final int LAYOUT_ITEM_MESSAGE = 40;
    public static final int LAYOUT_ITEM_MESSAGE_HEADER = 41;

    /**
     * Keyed by R.layout resource id; the value is the internal index above. It is
     * sized with the highest index so all 41 entries fit from the start. The shown code writes to
     * it only in the static block below, once when the class loads.
     */
    public static final SparseIntArray internalIndexByLayoutId = new SparseIntArray(LAYOUT_ITEM_MESSAGE_HEADER);
    
    static {
        // Each put maps one generated R.layout id to its index; for example,
        // R.layout.fragment_home maps to 10, which getDataBinder later switches on. The order of
        // the puts is irrelevant because SparseIntArray keeps its keys sorted. Putting the same
        // resource id twice would keep only the later index and leave the earlier case
        // unreachable.
        internalIndexByLayoutId.put(R.layout.activity_home, LAYOUT_ACTIVITY_HOME);
        internalIndexByLayoutId.put(R.layout.dialog_update_version, LAYOUT_DIALOG_UPDATE_VERSION);
        internalIndexByLayoutId.put(R.layout.fragment_accept, LAYOUT_FRAGMENT_ACCEPT);
        internalIndexByLayoutId.put(R.layout.fragment_business_detail, LAYOUT_FRAGMENT_BUSINESS_DETAIL);
        internalIndexByLayoutId.put(R.layout.fragment_change_passcode, LAYOUT_FRAGMENT_CHANGE_PASSCODE);
        internalIndexByLayoutId.put(R.layout.fragment_choose_services, LAYOUT_FRAGMENT_CHOOSE_SERVICES);
        internalIndexByLayoutId.put(R.layout.fragment_congrat, LAYOUT_FRAGMENT_CONGRAT);
        internalIndexByLayoutId.put(R.layout.fragment_create_profile, LAYOUT_FRAGMENT_CREATE_PROFILE);
        internalIndexByLayoutId.put(R.layout.fragment_forgot_passcode, LAYOUT_FRAGMENT_FORGOT_PASSCODE);
        internalIndexByLayoutId.put(R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
        internalIndexByLayoutId.put(R.layout.fragment_landing, LAYOUT_FRAGMENT_LANDING);
        internalIndexByLayoutId.put(R.layout.fragment_manage, LAYOUT_FRAGMENT_MANAGE);
        internalIndexByLayoutId.put(R.layout.fragment_message_detail, LAYOUT_FRAGMENT_MESSAGE_DETAIL);
        internalIndexByLayoutId.put(R.layout.fragment_message_list, LAYOUT_FRAGMENT_MESSAGE_LIST);
        internalIndexByLayoutId.put(R.layout.fragment_online, LAYOUT_FRAGMENT_ONLINE);
        internalIndexByLayoutId.put(R.layout.fragment_otp, LAYOUT_FRAGMENT_OTP);
        internalIndexByLayoutId.put(R.layout.fragment_passcode, LAYOUT_FRAGMENT_PASSCODE);
        internalIndexByLayoutId.put(R.layout.fragment_qr_receive, LAYOUT_FRAGMENT_QR_RECEIVE);
        internalIndexByLayoutId.put(R.layout.fragment_register_information, LAYOUT_FRAGMENT_REGISTER_INFORMATION);
        internalIndexByLayoutId.put(R.layout.fragment_register_merchant, LAYOUT_FRAGMENT_REGISTER_MERCHANT);
        internalIndexByLayoutId.put(R.layout.fragment_report, LAYOUT_FRAGMENT_REPORT);
        internalIndexByLayoutId.put(R.layout.fragment_sample, LAYOUT_FRAGMENT_SAMPLE);
        internalIndexByLayoutId.put(R.layout.fragment_scan, LAYOUT_FRAGMENT_SCAN);
        internalIndexByLayoutId.put(R.layout.fragment_scan_e_slip, LAYOUT_FRAGMENT_SCAN_E_SLIP);
        internalIndexByLayoutId.put(R.layout.fragment_scan_req_amount, LAYOUT_FRAGMENT_SCAN_REQ_AMOUNT);
        internalIndexByLayoutId.put(R.layout.fragment_select_account, LAYOUT_FRAGMENT_SELECT_ACCOUNT);
        internalIndexByLayoutId.put(R.layout.fragment_selector_list_dialog, LAYOUT_FRAGMENT_SELECTOR_LIST_DIALOG);
        internalIndexByLayoutId.put(R.layout.fragment_set_amount, LAYOUT_FRAGMENT_SET_AMOUNT);
        internalIndexByLayoutId.put(R.layout.fragment_set_passcode, LAYOUT_FRAGMENT_SET_PASSCODE);
        internalIndexByLayoutId.put(R.layout.fragment_settings, LAYOUT_FRAGMENT_SETTINGS);
        internalIndexByLayoutId.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENT_SIGN_IN);
        internalIndexByLayoutId.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENT_TERMS_AND_CONDITIONS);
        internalIndexByLayoutId.put(R.layout.fragment_terms_settings, LAYOUT_FRAGMENT_TERMS_SETTINGS);
        internalIndexByLayoutId.put(R.layout.fragment_transaction_confirm, LAYOUT_FRAGMENT_TRANSACTION_CONFIRM);
        internalIndexByLayoutId.put(R.layout.fragment_transaction_detail, LAYOUT_FRAGMENT_TRANSACTION_DETAIL);
        internalIndexByLayoutId.put(R.layout.fragment_transaction_history_list, LAYOUT_FRAGMENT_TRANSACTION_HISTORY_LIST);
        internalIndexByLayoutId.put(R.layout.fragment_transaction_success, LAYOUT_FRAGMENT_TRANSACTION_SUCCESS);
        internalIndexByLayoutId.put(R.layout.fragment_welcome, LAYOUT_FRAGMENT_WELCOME);
        internalIndexByLayoutId.put(R.layout.fragment_welcome_pager, LAYOUT_FRAGMENT_WELCOME_PAGER);
        internalIndexByLayoutId.put(R.layout.item_message, LAYOUT_ITEM_MESSAGE);
        // This 41st put matches the initial capacity, so the array does not have to grow while the
        // class initializes.
        internalIndexByLayoutId.put(R.layout.item_message_header, LAYOUT_ITEM_MESSAGE_HEADER);
    }

    /**
     * No library layouts are bound, so no other mapper is a dependency.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new empty list is built on every call, so a caller that adds to the returned list does
        // not affect later calls. Capacity 0 reserves no space for elements.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    /**
     * Translates a binding variable id into the name registered in BrIdNames, with no fallback
     * text for ids that are not registered.
     */
    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for an absent key, so convertBrIdToString(1) returns
        // "viewModel", while convertBrIdToString(5) or any negative id returns null rather than
        // throwing.
        return BrIdNames.namesByBrId.get(id);
    }

    /**
     * Builds the binding for a single root view, with three possible outcomes: null when layoutId
     * is not in internalIndexByLayoutId, a new binding when the view's tag equals the string
     * expected for that layout, and an exception otherwise. For example, R.layout.fragment_otp
     * resolves to index 16, the tag must be exactly "layout/fragment_otp_0", and the result is a
     * new FragmentOtpBindingImpl; a tag of "layout/fragment_otp_1" throws IllegalArgumentException
     * instead. Each successful call creates a new binding object.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // This lookup is a binary search over the sorted keys and is the only use of the resource
        // id; from here on every decision rests on the internal index.
        int internalIndex = internalIndexByLayoutId.get(layoutId);
        if(internalIndex > 0) {
            // The tag is fetched once and shared by every case. It is typed as Object and each
            // comparison calls equals on the string literal, so a non-String tag fails to match
            // and reaches the invalid-tag exception instead of causing a cast error.
            final Object tag = view.getTag();
            // The tag is checked only after the layout is known to be mapped, so views for
            // unmapped layouts never need a tag. For mapped layouts, a missing tag fails here with
            // a plain RuntimeException rather than the per-layout IllegalArgumentException below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so none falls through to the next. A positive
            // index with no case would leave the switch and end at the final return null; none of
            // the values put in the static block is such an index.
            switch(internalIndex) {
                case LAYOUT_ACTIVITY_HOME: {
                    // The tag must match the whole string, including the "_0" suffix. Anything
                    // else, even the same layout name with another suffix, goes to the throw
                    // below.
                    if ("layout/activity_home_0".equals(tag)) {
                        // ActivityHomeBinding has no Impl suffix; the one other class built here
                        // without it is the binding for fragment_selector_list_dialog.
                        return new ActivityHomeBinding(bindingComponent, view);
                    }
                    // The message combines a fixed text naming the expected layout with the
                    // received tag; its final wording is decided by
                    // StringHelper.invalidTagMessage.
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for activity_home is invalid. Received: ", tag));
                }
                case LAYOUT_DIALOG_UPDATE_VERSION: {
                    if ("layout/dialog_update_version_0".equals(tag)) {
                        return new DialogUpdateVersionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for dialog_update_version is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_ACCEPT: {
                    if ("layout/fragment_accept_0".equals(tag)) {
                        return new FragmentAcceptBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_accept is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_BUSINESS_DETAIL: {
                    if ("layout/fragment_business_detail_0".equals(tag)) {
                        return new FragmentBusinessDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_business_detail is invalid. Received: ", tag));
                }
                // Binding class names do not always follow the layout name. Here
                // fragment_change_passcode gets ChangePasscodeBindingImpl, and the pairing in each case,
                // not the names, decides which class is built.
                case LAYOUT_FRAGMENT_CHANGE_PASSCODE: {
                    if ("layout/fragment_change_passcode_0".equals(tag)) {
                        return new ChangePasscodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_change_passcode is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_CHOOSE_SERVICES: {
                    if ("layout/fragment_choose_services_0".equals(tag)) {
                        return new ChooseServicesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_choose_services is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_CONGRAT: {
                    if ("layout/fragment_congrat_0".equals(tag)) {
                        return new CongratBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_congrat is invalid. Received: ", tag));
                }
                // fragment_create_profile is bound by CreateProfileBindingImpl. Below,
                // fragment_forgot_passcode, fragment_transaction_confirm and
                // fragment_transaction_success likewise use classes named differently from their
                // layouts.
                case LAYOUT_FRAGMENT_CREATE_PROFILE: {
                    if ("layout/fragment_create_profile_0".equals(tag)) {
                        return new CreateProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_create_profile is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_FORGOT_PASSCODE: {
                    if ("layout/fragment_forgot_passcode_0".equals(tag)) {
                        return new ForgotPasscodeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_forgot_passcode is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_HOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_home is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_LANDING: {
                    if ("layout/fragment_landing_0".equals(tag)) {
                        return new LandingFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_landing is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_MANAGE: {
                    if ("layout/fragment_manage_0".equals(tag)) {
                        return new ManageFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_manage is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_MESSAGE_DETAIL: {
                    if ("layout/fragment_message_detail_0".equals(tag)) {
                        return new MessageDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_message_detail is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_MESSAGE_LIST: {
                    if ("layout/fragment_message_list_0".equals(tag)) {
                        return new FragmentMessageListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_message_list is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_ONLINE: {
                    if ("layout/fragment_online_0".equals(tag)) {
                        return new FragmentOnlineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_online is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_OTP: {
                    if ("layout/fragment_otp_0".equals(tag)) {
                        return new FragmentOtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_otp is invalid. Received: ", tag));
                }
                // PassCodeBindingImpl here is a different class from ChangePasscodeBindingImpl used
                // for fragment_change_passcode.
                case LAYOUT_FRAGMENT_PASSCODE: {
                    if ("layout/fragment_passcode_0".equals(tag)) {
                        // Written with its package even though the class is also imported; both
                        // forms name the same class.
                        return new app.ui.binding.PassCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_passcode is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_QR_RECEIVE: {
                    if ("layout/fragment_qr_receive_0".equals(tag)) {
                        // Index 18 (fragment_qr_receive) builds TelveRiaBindingImpl. The tag check
                        // still uses the layout name, so renaming that class touches only this
                        // line and its import.
                        return new TelveRiaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_qr_receive is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_REGISTER_INFORMATION: {
                    if ("layout/fragment_register_information_0".equals(tag)) {
                        return new RegisterInformationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_register_information is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_REGISTER_MERCHANT: {
                    if ("layout/fragment_register_merchant_0".equals(tag)) {
                        return new RegisterMerchantBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_register_merchant is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_REPORT: {
                    if ("layout/fragment_report_0".equals(tag)) {
                        return new ReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_report is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SAMPLE: {
                    if ("layout/fragment_sample_0".equals(tag)) {
                        // Qualified like the fragment_passcode case; SampleFragmentBindingImpl is
                        // also imported, so this is the same class.
                        return new app.ui.binding.SampleFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_sample is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SCAN: {
                    if ("layout/fragment_scan_0".equals(tag)) {
                        return new ScanFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_scan is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SCAN_E_SLIP: {
                    if ("layout/fragment_scan_e_slip_0".equals(tag)) {
                        // Index 24 (fragment_scan_e_slip) is bound by
                        // ScanLansaZaFragmentBindingImpl; as elsewhere, only this case links the
                        // two.
                        return new ScanLansaZaFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_scan_e_slip is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SCAN_REQ_AMOUNT: {
                    if ("layout/fragment_scan_req_amount_0".equals(tag)) {
                        return new ScanReqAmountFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_scan_req_amount is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SELECT_ACCOUNT: {
                    if ("layout/fragment_select_account_0".equals(tag)) {
                        return new SelectAccountBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_select_account is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SELECTOR_LIST_DIALOG: {
                    if ("layout/fragment_selector_list_dialog_0".equals(tag)) {
                        return new FragmentSelectorListDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_selector_list_dialog is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SET_AMOUNT: {
                    if ("layout/fragment_set_amount_0".equals(tag)) {
                        return new FragmentSetAmountBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_set_amount is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SET_PASSCODE: {
                    if ("layout/fragment_set_passcode_0".equals(tag)) {
                        return new FragmentSetPasscodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_set_passcode is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_settings is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_SIGN_IN: {
                    if ("layout/fragment_sign_in_0".equals(tag)) {
                        return new SignInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_sign_in is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_TERMS_AND_CONDITIONS: {
                    if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
                        return new TermsAndConditionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_terms_and_conditions is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_TERMS_SETTINGS: {
                    if ("layout/fragment_terms_settings_0".equals(tag)) {
                        return new TermsSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_terms_settings is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_TRANSACTION_CONFIRM: {
                    if ("layout/fragment_transaction_confirm_0".equals(tag)) {
                        return new TransactionConfirmBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_transaction_confirm is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_TRANSACTION_DETAIL: {
                    if ("layout/fragment_transaction_detail_0".equals(tag)) {
                        return new TransactionDetailFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_transaction_detail is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_TRANSACTION_HISTORY_LIST: {
                    if ("layout/fragment_transaction_history_list_0".equals(tag)) {
                        return new TransactionHistoryListFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_transaction_history_list is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_TRANSACTION_SUCCESS: {
                    if ("layout/fragment_transaction_success_0".equals(tag)) {
                        return new TransactionSuccessFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_transaction_success is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_WELCOME: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        return new WelcomeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_welcome is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENT_WELCOME_PAGER: {
                    if ("layout/fragment_welcome_pager_0".equals(tag)) {
                        return new WelcomePagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for fragment_welcome_pager is invalid. Received: ", tag));
                }
                case LAYOUT_ITEM_MESSAGE: {
                    if ("layout/item_message_0".equals(tag)) {
                        return new ItemMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for item_message is invalid. Received: ", tag));
                }
                // With a 42nd layout, the capacities passed to internalIndexByLayoutId and
                // layoutIdByTag would stay 41 unless they were switched to the new highest
                // constant. The tables would still grow on demand, but no longer fit in one
                // allocation.
                case LAYOUT_ITEM_MESSAGE_HEADER: {
                    if ("layout/item_message_header_0".equals(tag)) {
                        return new ItemMessageHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelper.invalidTagMessage("The tag for item_message_header is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for layout ids missing from internalIndexByLayoutId, which lets the caller try
        // other mappers.
        return null;
    }

    /**
     * Never builds a binding. For a null or empty array, and for unmapped layouts, it returns
     * null. For a mapped layout it only checks that the first view carries a tag, throwing if not,
     * and then returns null as well.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the layout id is looked up, so even a mapped
        // layout gives no binding and no exception.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method; 0 marks an unmapped layout.
        int internalIndex = internalIndexByLayoutId.get(layoutId);
        // Only the first view's tag is examined; the remaining views in the array are not looked
        // at.
        if (internalIndex > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Reached for unmapped layouts and for mapped ones whose first view has a tag; in both
        // cases no binding is created.
        return null;
    }

    /**
     * Reverses the tag check in getDataBinder: a tag such as "layout/fragment_otp_0" yields
     * R.layout.fragment_otp. It returns 0 for both null and unknown tags, so callers cannot tell
     * the two apart.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning early for null means LayoutIdMap is not touched, and so not initialized, for
        // null input.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutIdMap runs its static block, so the tag table is filled on the
        // first non-null call, not when LayoutBinderMapper itself loads.
        Integer tmpVal = LayoutIdMap.layoutIdByTag.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the missing case is turned
        // into 0 before unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder whose table maps tag strings to resource ids. Each of its 41 keys is the
     * "layout/<name>_0" string that getDataBinder expects for that layout.
     */
    public static class LayoutIdMap {

        /**
         * HashMap rounds 41 up to a table of 64 buckets, whose resize threshold at the default
         * 0.75 load factor is 48, so the 41 puts below fit without rehashing.
         */
        public static final HashMap<String, Integer> layoutIdByTag =
            new HashMap<String, Integer>(LAYOUT_ITEM_MESSAGE_HEADER);

        static {
            // Every tag here must equal the one checked in the matching getDataBinder case, and
            // every value must be a key of internalIndexByLayoutId. Otherwise a tag resolved here leads to
            // a null binding or an invalid-tag error.
            layoutIdByTag.put("layout/activity_home_0", R.layout.activity_home);
            layoutIdByTag.put("layout/dialog_update_version_0", R.layout.dialog_update_version);
            layoutIdByTag.put("layout/fragment_accept_0", R.layout.fragment_accept);
            layoutIdByTag.put("layout/fragment_business_detail_0", R.layout.fragment_business_detail);
            layoutIdByTag.put("layout/fragment_change_passcode_0", R.layout.fragment_change_passcode);
            layoutIdByTag.put("layout/fragment_choose_services_0", R.layout.fragment_choose_services);
            layoutIdByTag.put("layout/fragment_congrat_0", R.layout.fragment_congrat);
            layoutIdByTag.put("layout/fragment_create_profile_0", R.layout.fragment_create_profile);
            layoutIdByTag.put("layout/fragment_forgot_passcode_0", R.layout.fragment_forgot_passcode);
            layoutIdByTag.put("layout/fragment_home_0", R.layout.fragment_home);
            layoutIdByTag.put("layout/fragment_landing_0", R.layout.fragment_landing);
            layoutIdByTag.put("layout/fragment_manage_0", R.layout.fragment_manage);
            layoutIdByTag.put("layout/fragment_message_detail_0", R.layout.fragment_message_detail);
            layoutIdByTag.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
            layoutIdByTag.put("layout/fragment_online_0", R.layout.fragment_online);
            layoutIdByTag.put("layout/fragment_otp_0", R.layout.fragment_otp);
            layoutIdByTag.put("layout/fragment_passcode_0", R.layout.fragment_passcode);
            layoutIdByTag.put("layout/fragment_qr_receive_0", R.layout.fragment_qr_receive);
            layoutIdByTag.put("layout/fragment_register_information_0", R.layout.fragment_register_information);
            layoutIdByTag.put("layout/fragment_register_merchant_0", R.layout.fragment_register_merchant);
            layoutIdByTag.put("layout/fragment_report_0", R.layout.fragment_report);
            layoutIdByTag.put("layout/fragment_sample_0", R.layout.fragment_sample);
            layoutIdByTag.put("layout/fragment_scan_0", R.layout.fragment_scan);
            layoutIdByTag.put("layout/fragment_scan_e_slip_0", R.layout.fragment_scan_e_slip);
            layoutIdByTag.put("layout/fragment_scan_req_amount_0", R.layout.fragment_scan_req_amount);
            layoutIdByTag.put("layout/fragment_select_account_0", R.layout.fragment_select_account);
            layoutIdByTag.put("layout/fragment_selector_list_dialog_0", R.layout.fragment_selector_list_dialog);
            layoutIdByTag.put("layout/fragment_set_amount_0", R.layout.fragment_set_amount);
            layoutIdByTag.put("layout/fragment_set_passcode_0", R.layout.fragment_set_passcode);
            layoutIdByTag.put("layout/fragment_settings_0", R.layout.fragment_settings);
            layoutIdByTag.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
            layoutIdByTag.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
            layoutIdByTag.put("layout/fragment_terms_settings_0", R.layout.fragment_terms_settings);
            layoutIdByTag.put("layout/fragment_transaction_confirm_0", R.layout.fragment_transaction_confirm);
            layoutIdByTag.put("layout/fragment_transaction_detail_0", R.layout.fragment_transaction_detail);
            layoutIdByTag.put("layout/fragment_transaction_history_list_0", R.layout.fragment_transaction_history_list);
            layoutIdByTag.put("layout/fragment_transaction_success_0", R.layout.fragment_transaction_success);
            layoutIdByTag.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
            layoutIdByTag.put("layout/fragment_welcome_pager_0", R.layout.fragment_welcome_pager);
            layoutIdByTag.put("layout/item_message_0", R.layout.item_message);
            // Last of 41 entries, one for each internal index. A layout added to
            // internalIndexByLayoutId without an entry here can be bound by id but not found by
            // tag, because getLayoutId would return 0 for it.
            layoutIdByTag.put("layout/item_message_header_0", R.layout.item_message_header);
        }
    }

    /**
     * Holds the names for binding variable ids. Like LayoutIdMap, it is initialized on first use,
     * which in the shown code is the first convertBrIdToString call.
     */
    public static class BrIdNames {

        /**
         * Capacity 2 matches the two entries put below.
         */
        public static final SparseArray<String> namesByBrId = new SparseArray<String>(2);

        static {
            // Id 0 is named "_all" and id 1 "viewModel", so convertBrIdToString(0) returns "_all".
            // Any other id needs its own put here, or its name comes back null.
            namesByBrId.put(0, "_all");
            namesByBrId.put(1, "viewModel");
        }
    }

}
