/*
 * Maps Android layout resource ids to binding objects for 31 tagged layouts, and maps tag strings
 * back to layout ids. A layout id is first turned into a small private number from 1 to 31 through
 * a sparse table. That table is filled once when the class loads. A switch on that number then
 * checks the root view's tag and constructs the matching binding. getLayoutId runs the other
 * direction through a string-keyed map, convertBrIdToString reads a one-entry table, and
 * collectDependencies returns two more mappers to consult.
 */
package com.drametra.cn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drametra.cn.databinding.ActivityAboutUsBindingImpl;
import com.drametra.cn.databinding.ActivityFeedBackBindingImpl;
import com.drametra.cn.databinding.ActivityLauncherBindingImpl;
import com.drametra.cn.databinding.ActivityMainBindingImpl;
import com.drametra.cn.databinding.ActivityOrderBindingImpl;
import com.drametra.cn.databinding.ActivityRequestPermissionBindingImpl;
import com.drametra.cn.databinding.ActivityWxEntryBindingImpl;
import com.drametra.cn.databinding.ActvityWebviewBindingImpl;
import com.drametra.cn.databinding.DialogAccountFreeBindingImpl;
import com.drametra.cn.databinding.DialogAddFriendBindingImpl;
import com.drametra.cn.databinding.DialogAddFriendMaskBindingImpl;
import com.drametra.cn.databinding.DialogCancelAccountBindingImpl;
import com.drametra.cn.databinding.DialogFriendListBindingImpl;
import com.drametra.cn.databinding.DialogGuideBindingImpl;
import com.drametra.cn.databinding.DialogLoginBindingImpl;
import com.drametra.cn.databinding.DialogPermissionBindingImpl;
import com.drametra.cn.databinding.DialogPrivacyBindingImpl;
import com.drametra.cn.databinding.DialogShareDownloadBindingImpl;
import com.drametra.cn.databinding.DialogStayListBindingImpl;
import com.drametra.cn.databinding.DialogVipBindingImpl;
import com.drametra.cn.databinding.FragmentHomeBindingImpl;
import com.drametra.cn.databinding.FragmentMineBindingImpl;
import com.drametra.cn.databinding.FragmentNoticeBindingImpl;
import com.drametra.cn.databinding.FragmentTrackBindingImpl;
import com.drametra.cn.databinding.ItemFriendListBindingImpl;
import com.drametra.cn.databinding.ItemHomeFriendListBindingImpl;
import com.drametra.cn.databinding.ItemHomeMapMakerBindingImpl;
import com.drametra.cn.databinding.ItemNoticeBindingImpl;
import com.drametra.cn.databinding.ItemOrderProductBindingImpl;
import com.drametra.cn.databinding.ItemStayListBindingImpl;
import com.drametra.cn.databinding.PopCalendarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in four places that must stay in step: a LAYOUT_ constant, a
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Leaving one out makes that layout come back as null, throw, or yield 0 from
 * getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These private case numbers run from 1 to 31 with no gaps or repeats. They must stay above zero
   * because SparseIntArray.get returns 0 for an absent key, and 0 is what the methods below treat
   * as a layout this class does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYORDER = 5;

  private static final int LAYOUT_ACTIVITYREQUESTPERMISSION = 6;

  private static final int LAYOUT_ACTIVITYWXENTRY = 7;

  private static final int LAYOUT_ACTVITYWEBVIEW = 8;

  private static final int LAYOUT_DIALOGACCOUNTFREE = 9;

  private static final int LAYOUT_DIALOGADDFRIEND = 10;

  private static final int LAYOUT_DIALOGADDFRIENDMASK = 11;

  private static final int LAYOUT_DIALOGCANCELACCOUNT = 12;

  private static final int LAYOUT_DIALOGFRIENDLIST = 13;

  private static final int LAYOUT_DIALOGGUIDE = 14;

  private static final int LAYOUT_DIALOGLOGIN = 15;

  private static final int LAYOUT_DIALOGPERMISSION = 16;

  private static final int LAYOUT_DIALOGPRIVACY = 17;

  private static final int LAYOUT_DIALOGSHAREDOWNLOAD = 18;

  private static final int LAYOUT_DIALOGSTAYLIST = 19;

  private static final int LAYOUT_DIALOGVIP = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTMINE = 22;

  private static final int LAYOUT_FRAGMENTNOTICE = 23;

  private static final int LAYOUT_FRAGMENTTRACK = 24;

  private static final int LAYOUT_ITEMFRIENDLIST = 25;

  private static final int LAYOUT_ITEMHOMEFRIENDLIST = 26;

  private static final int LAYOUT_ITEMHOMEMAPMAKER = 27;

  private static final int LAYOUT_ITEMNOTICE = 28;

  private static final int LAYOUT_ITEMORDERPRODUCT = 29;

  private static final int LAYOUT_ITEMSTAYLIST = 30;

  private static final int LAYOUT_POPCALENDAR = 31;

  /**
   * Keyed by R.layout id, with the LAYOUT_ constants as values. The 31 is only the starting
   * capacity, so entries beyond it still fit. The static block below fills it before any method
   * can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Following this pattern, a lookup of R.layout.activity_about_us yields 1, which selects the
    // ActivityAboutUsBindingImpl case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_permission, LAYOUT_ACTIVITYREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_entry, LAYOUT_ACTIVITYWXENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_webview, LAYOUT_ACTVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_free, LAYOUT_DIALOGACCOUNTFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_friend, LAYOUT_DIALOGADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_friend_mask, LAYOUT_DIALOGADDFRIENDMASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_account, LAYOUT_DIALOGCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friend_list, LAYOUT_DIALOGFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_download, LAYOUT_DIALOGSHAREDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stay_list, LAYOUT_DIALOGSTAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track, LAYOUT_FRAGMENTTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_list, LAYOUT_ITEMFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_friend_list, LAYOUT_ITEMHOMEFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_map_maker, LAYOUT_ITEMHOMEMAPMAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stay_list, LAYOUT_ITEMSTAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_calendar, LAYOUT_POPCALENDAR);
  }

  /**
   * Resolves a single inflated root view. It returns null when layoutId is not in the table, so
   * the caller can move on to other mappers. For a known id, the view's tag must be exactly that
   * layout's tag string; any other tag throws an exception instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids take this path even when the view carries no tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unknown layouts never need a tag.
      // A null view here throws NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is a hard error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      // Only values from 1 to 31 reach this switch, and each one has its own case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Worked case: R.layout.activity_about_us maps to 1. A tag equal to
          // "layout/activity_about_us_0" builds the binding. A string with a different suffix, or
          // a non-String tag object, fails equals and reaches the throw below.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message includes the tag that was received, to show which value failed to match.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTPERMISSION: {
          if ("layout/activity_request_permission_0".equals(tag)) {
            return new ActivityRequestPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXENTRY: {
          if ("layout/activity_wx_entry_0".equals(tag)) {
            return new ActivityWxEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVITYWEBVIEW: {
          if ("layout/actvity_webview_0".equals(tag)) {
            return new ActvityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTFREE: {
          if ("layout/dialog_account_free_0".equals(tag)) {
            return new DialogAccountFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_free is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDFRIEND: {
          if ("layout/dialog_add_friend_0".equals(tag)) {
            return new DialogAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDFRIENDMASK: {
          if ("layout/dialog_add_friend_mask_0".equals(tag)) {
            return new DialogAddFriendMaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_friend_mask is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELACCOUNT: {
          if ("layout/dialog_cancel_account_0".equals(tag)) {
            return new DialogCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRIENDLIST: {
          if ("layout/dialog_friend_list_0".equals(tag)) {
            return new DialogFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDE: {
          if ("layout/dialog_guide_0".equals(tag)) {
            return new DialogGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREDOWNLOAD: {
          if ("layout/dialog_share_download_0".equals(tag)) {
            return new DialogShareDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTAYLIST: {
          if ("layout/dialog_stay_list_0".equals(tag)) {
            return new DialogStayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stay_list is invalid. Received: " + tag);
        }
        // For example, R.layout.dialog_vip maps to 20, so only the tag "layout/dialog_vip_0"
        // produces a DialogVipBindingImpl.
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACK: {
          if ("layout/fragment_track_0".equals(tag)) {
            return new FragmentTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDLIST: {
          if ("layout/item_friend_list_0".equals(tag)) {
            return new ItemFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFRIENDLIST: {
          if ("layout/item_home_friend_list_0".equals(tag)) {
            return new ItemHomeFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAPMAKER: {
          if ("layout/item_home_map_maker_0".equals(tag)) {
            return new ItemHomeMapMakerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_map_maker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPRODUCT: {
          if ("layout/item_order_product_0".equals(tag)) {
            return new ItemOrderProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAYLIST: {
          if ("layout/item_stay_list_0".equals(tag)) {
            return new ItemStayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stay_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCALENDAR: {
          if ("layout/pop_calendar_0".equals(tag)) {
            return new PopCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_calendar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found, because every case for a known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for content given as several root views; the tag is taken from the first view in the
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same rule that a missing id reads as 0, as in the single-view
    // method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a known layout whose first view has no tag throws. A null
      // element at index 0 throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here. Once the tag check passes, every id ends at the return of null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, where null and unknown tags both give 0.
   * For example, "layout/pop_calendar_0" gives R.layout.pop_calendar, while
   * "layout/pop_calendar_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and runs its static block, so the map
    // is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; returning tmpVal as an int on a missing key would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is present and returns "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call. It holds the data binding library's base adapters mapper and
   * the com.ray.common mapper, so layouts and tags not handled here can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ray.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. As a nested static class, it is
   * initialised on first use rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. Its keys are the same strings the
   * single-view getDataBinder compares tags against, so any tag change must be made in both
   * places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 31 up to 32 buckets with a resize threshold of 24, so the 31 puts below
     * trigger one resize; the argument does not cap the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is "layout/" plus the layout name plus "_0", mapped to that layout's R.layout id.
      // A repeated key would overwrite the earlier entry.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_request_permission_0", R.layout.activity_request_permission);
      sKeys.put("layout/activity_wx_entry_0", R.layout.activity_wx_entry);
      sKeys.put("layout/actvity_webview_0", R.layout.actvity_webview);
      sKeys.put("layout/dialog_account_free_0", R.layout.dialog_account_free);
      sKeys.put("layout/dialog_add_friend_0", R.layout.dialog_add_friend);
      sKeys.put("layout/dialog_add_friend_mask_0", R.layout.dialog_add_friend_mask);
      sKeys.put("layout/dialog_cancel_account_0", R.layout.dialog_cancel_account);
      sKeys.put("layout/dialog_friend_list_0", R.layout.dialog_friend_list);
      sKeys.put("layout/dialog_guide_0", R.layout.dialog_guide);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_share_download_0", R.layout.dialog_share_download);
      sKeys.put("layout/dialog_stay_list_0", R.layout.dialog_stay_list);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout/fragment_track_0", R.layout.fragment_track);
      sKeys.put("layout/item_friend_list_0", R.layout.item_friend_list);
      sKeys.put("layout/item_home_friend_list_0", R.layout.item_home_friend_list);
      sKeys.put("layout/item_home_map_maker_0", R.layout.item_home_map_maker);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_order_product_0", R.layout.item_order_product);
      sKeys.put("layout/item_stay_list_0", R.layout.item_stay_list);
      sKeys.put("layout/pop_calendar_0", R.layout.pop_calendar);
    }
  }
}
