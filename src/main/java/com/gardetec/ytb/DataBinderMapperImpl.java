/*
 * Maps Android layout resource ids and the tags on inflated root views to the concrete binding
 * class for each of this package's 27 fragment layouts. The data binding library calls
 * getDataBinder with a resource id. INTERNAL_LAYOUT_ID_LOOKUP turns that id into a small local
 * code, a switch picks the binding class, and the root view's tag must match the expected string
 * before the binding is built. getLayoutId runs the other way, from tag string to resource id,
 * using InnerLayoutIdLookup. collectDependencies names two further mappers so layouts from those
 * libraries can be resolved too.
 */
package com.gardetec.ytb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardetec.ytb.databinding.AboutFragmentBindingImpl;
import com.gardetec.ytb.databinding.AskCollectionFragmentBindingImpl;
import com.gardetec.ytb.databinding.AskDetailFragmentBindingImpl;
import com.gardetec.ytb.databinding.AskSearchFragmentBindingImpl;
import com.gardetec.ytb.databinding.BankcardFragmentBindingImpl;
import com.gardetec.ytb.databinding.BindingPhoneFragmentBindingImpl;
import com.gardetec.ytb.databinding.EarningListFragmentBindingImpl;
import com.gardetec.ytb.databinding.EarningManageFragmentBindingImpl;
import com.gardetec.ytb.databinding.HomeFragmentBindingImpl;
import com.gardetec.ytb.databinding.LoginFragmentBindingImpl;
import com.gardetec.ytb.databinding.ModifyPwdFragmentBindingImpl;
import com.gardetec.ytb.databinding.MyOrderFragmentBindingImpl;
import com.gardetec.ytb.databinding.NotifyDetailFragmentBindingImpl;
import com.gardetec.ytb.databinding.NotifyListFragmentBindingImpl;
import com.gardetec.ytb.databinding.PartnerResultFragmentBindingImpl;
import com.gardetec.ytb.databinding.PersonalFragmentBindingImpl;
import com.gardetec.ytb.databinding.PosterFragmentBindingImpl;
import com.gardetec.ytb.databinding.SearchHistoryFragmentBindingImpl;
import com.gardetec.ytb.databinding.SettingFragmentBindingImpl;
import com.gardetec.ytb.databinding.UserInfoFragmentBindingImpl;
import com.gardetec.ytb.databinding.UserListFragmentBindingImpl;
import com.gardetec.ytb.databinding.UserManageFragmentBindingImpl;
import com.gardetec.ytb.databinding.VipFragmentBindingImpl;
import com.gardetec.ytb.databinding.VipResultFragmentBindingImpl;
import com.gardetec.ytb.databinding.VipResultLoginFragmentBindingImpl;
import com.gardetec.ytb.databinding.WithdrawHistoryFragmentBindingImpl;
import com.gardetec.ytb.databinding.WithdrawMoneyFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from static lookup tables that are filled once during class initialization, so
 * every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 27, one per layout, and none may be 0. SparseIntArray.get returns 0
   * for a missing key, so 0 is reserved to mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_ASKCOLLECTIONFRAGMENT = 2;

  private static final int LAYOUT_ASKDETAILFRAGMENT = 3;

  private static final int LAYOUT_ASKSEARCHFRAGMENT = 4;

  private static final int LAYOUT_BANKCARDFRAGMENT = 5;

  private static final int LAYOUT_BINDINGPHONEFRAGMENT = 6;

  private static final int LAYOUT_EARNINGLISTFRAGMENT = 7;

  private static final int LAYOUT_EARNINGMANAGEFRAGMENT = 8;

  private static final int LAYOUT_HOMEFRAGMENT = 9;

  private static final int LAYOUT_LOGINFRAGMENT = 10;

  private static final int LAYOUT_MODIFYPWDFRAGMENT = 11;

  private static final int LAYOUT_MYORDERFRAGMENT = 12;

  private static final int LAYOUT_NOTIFYDETAILFRAGMENT = 13;

  private static final int LAYOUT_NOTIFYLISTFRAGMENT = 14;

  private static final int LAYOUT_PARTNERRESULTFRAGMENT = 15;

  private static final int LAYOUT_PERSONALFRAGMENT = 16;

  private static final int LAYOUT_POSTERFRAGMENT = 17;

  private static final int LAYOUT_SEARCHHISTORYFRAGMENT = 18;

  private static final int LAYOUT_SETTINGFRAGMENT = 19;

  private static final int LAYOUT_USERINFOFRAGMENT = 20;

  private static final int LAYOUT_USERLISTFRAGMENT = 21;

  private static final int LAYOUT_USERMANAGEFRAGMENT = 22;

  private static final int LAYOUT_VIPFRAGMENT = 23;

  private static final int LAYOUT_VIPRESULTFRAGMENT = 24;

  private static final int LAYOUT_VIPRESULTLOGINFRAGMENT = 25;

  private static final int LAYOUT_WITHDRAWHISTORYFRAGMENT = 26;

  private static final int LAYOUT_WITHDRAWMONEYFRAGMENT = 27;

  /**
   * Keyed by R.layout resource id, valued by the local code above; the initial capacity of 27
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each layout needs three entries kept in step: a put here, a case in the single-view
    // getDataBinder switch, and a key in InnerLayoutIdLookup. Leaving one out makes that layout
    // either return null or fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ask_collection_fragment, LAYOUT_ASKCOLLECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ask_detail_fragment, LAYOUT_ASKDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ask_search_fragment, LAYOUT_ASKSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bankcard_fragment, LAYOUT_BANKCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_phone_fragment, LAYOUT_BINDINGPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earning_list_fragment, LAYOUT_EARNINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earning_manage_fragment, LAYOUT_EARNINGMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_pwd_fragment, LAYOUT_MODIFYPWDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_order_fragment, LAYOUT_MYORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_detail_fragment, LAYOUT_NOTIFYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notify_list_fragment, LAYOUT_NOTIFYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_result_fragment, LAYOUT_PARTNERRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_fragment, LAYOUT_PERSONALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poster_fragment, LAYOUT_POSTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_fragment, LAYOUT_SEARCHHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_list_fragment, LAYOUT_USERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_manage_fragment, LAYOUT_USERMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_fragment, LAYOUT_VIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_result_fragment, LAYOUT_VIPRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_result_login_fragment, LAYOUT_VIPRESULTLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_history_fragment, LAYOUT_WITHDRAWHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_money_fragment, LAYOUT_WITHDRAWMONEYFRAGMENT);
  }

  /**
   * Returns null for any layout id this mapper does not know, so the caller can try another
   * mapper. A known id with a missing or wrong root tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.home_fragment yields 9 (LAYOUT_HOMEFRAGMENT). A resource id from
    // another module is not in the table and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check. Unknown ids skip straight to the final return null
    // without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be verified, so this fails with a
      // RuntimeException rather than building a binding on an unchecked view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 27 has a case, so a positive code from the lookup always lands in
      // one of them. Each case either returns a new binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String for
          // another layout, simply fails the match and reaches the throw below. The constructor
          // receives the same component and view passed to this method.
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          // For example, a view tagged "layout/login_fragment_0" that is passed with
          // R.layout.about_fragment ends here, and the message includes the received tag.
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASKCOLLECTIONFRAGMENT: {
          if ("layout/ask_collection_fragment_0".equals(tag)) {
            return new AskCollectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ask_collection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASKDETAILFRAGMENT: {
          if ("layout/ask_detail_fragment_0".equals(tag)) {
            return new AskDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ask_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASKSEARCHFRAGMENT: {
          if ("layout/ask_search_fragment_0".equals(tag)) {
            return new AskSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ask_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDFRAGMENT: {
          if ("layout/bankcard_fragment_0".equals(tag)) {
            return new BankcardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bankcard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGPHONEFRAGMENT: {
          if ("layout/binding_phone_fragment_0".equals(tag)) {
            return new BindingPhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNINGLISTFRAGMENT: {
          if ("layout/earning_list_fragment_0".equals(tag)) {
            return new EarningListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earning_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNINGMANAGEFRAGMENT: {
          if ("layout/earning_manage_fragment_0".equals(tag)) {
            return new EarningManageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earning_manage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYPWDFRAGMENT: {
          if ("layout/modify_pwd_fragment_0".equals(tag)) {
            return new ModifyPwdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_pwd_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDERFRAGMENT: {
          if ("layout/my_order_fragment_0".equals(tag)) {
            return new MyOrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYDETAILFRAGMENT: {
          if ("layout/notify_detail_fragment_0".equals(tag)) {
            return new NotifyDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFYLISTFRAGMENT: {
          if ("layout/notify_list_fragment_0".equals(tag)) {
            return new NotifyListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERRESULTFRAGMENT: {
          if ("layout/partner_result_fragment_0".equals(tag)) {
            return new PartnerResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for partner_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALFRAGMENT: {
          if ("layout/personal_fragment_0".equals(tag)) {
            return new PersonalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTERFRAGMENT: {
          if ("layout/poster_fragment_0".equals(tag)) {
            return new PosterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poster_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYFRAGMENT: {
          if ("layout/search_history_fragment_0".equals(tag)) {
            return new SearchHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT: {
          if ("layout/user_info_fragment_0".equals(tag)) {
            return new UserInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLISTFRAGMENT: {
          if ("layout/user_list_fragment_0".equals(tag)) {
            return new UserListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERMANAGEFRAGMENT: {
          if ("layout/user_manage_fragment_0".equals(tag)) {
            return new UserManageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_manage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPFRAGMENT: {
          if ("layout/vip_fragment_0".equals(tag)) {
            return new VipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPRESULTFRAGMENT: {
          if ("layout/vip_result_fragment_0".equals(tag)) {
            return new VipResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPRESULTLOGINFRAGMENT: {
          if ("layout/vip_result_login_fragment_0".equals(tag)) {
            return new VipResultLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_result_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWHISTORYFRAGMENT: {
          if ("layout/withdraw_history_fragment_0".equals(tag)) {
            return new WithdrawHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWMONEYFRAGMENT: {
          if ("layout/withdraw_money_fragment_0".equals(tag)) {
            return new WithdrawMoneyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_money_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every positive code either returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Variant for a layout inflated with several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the lookup, which also ensures views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this mapper, a null tag on the first view throws. Any other outcome falls
    // through to the same null that unknown layouts get, because no case here constructs a
    // binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root-view tag string back into its R.layout
   * id. Both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/home_fragment_0" returns R.layout.home_fragment, while "layout/other_0"
    // is absent from the map and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its name from InnerBrLookup. SparseArray.get
   * returns null for ids other than 0 and 1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries this module's layouts rely on. A fresh list with new
   * instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: the JVM initializes it on first access, so this table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all" and id 1 is named "viewModel"; these are the only two variable ids
      // this mapper can name.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-resource map used only by getLayoutId. Like InnerBrLookup, it is initialized lazily on
   * first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Every key here must equal, character for character, the tag string the matching switch
      // case in getDataBinder compares against, so both directions agree on one layout.
      sKeys.put("layout/about_fragment_0", R.layout.about_fragment);
      sKeys.put("layout/ask_collection_fragment_0", R.layout.ask_collection_fragment);
      sKeys.put("layout/ask_detail_fragment_0", R.layout.ask_detail_fragment);
      sKeys.put("layout/ask_search_fragment_0", R.layout.ask_search_fragment);
      sKeys.put("layout/bankcard_fragment_0", R.layout.bankcard_fragment);
      sKeys.put("layout/binding_phone_fragment_0", R.layout.binding_phone_fragment);
      sKeys.put("layout/earning_list_fragment_0", R.layout.earning_list_fragment);
      sKeys.put("layout/earning_manage_fragment_0", R.layout.earning_manage_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/modify_pwd_fragment_0", R.layout.modify_pwd_fragment);
      sKeys.put("layout/my_order_fragment_0", R.layout.my_order_fragment);
      sKeys.put("layout/notify_detail_fragment_0", R.layout.notify_detail_fragment);
      sKeys.put("layout/notify_list_fragment_0", R.layout.notify_list_fragment);
      sKeys.put("layout/partner_result_fragment_0", R.layout.partner_result_fragment);
      sKeys.put("layout/personal_fragment_0", R.layout.personal_fragment);
      sKeys.put("layout/poster_fragment_0", R.layout.poster_fragment);
      sKeys.put("layout/search_history_fragment_0", R.layout.search_history_fragment);
      sKeys.put("layout/setting_fragment_0", R.layout.setting_fragment);
      sKeys.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
      sKeys.put("layout/user_list_fragment_0", R.layout.user_list_fragment);
      sKeys.put("layout/user_manage_fragment_0", R.layout.user_manage_fragment);
      sKeys.put("layout/vip_fragment_0", R.layout.vip_fragment);
      sKeys.put("layout/vip_result_fragment_0", R.layout.vip_result_fragment);
      sKeys.put("layout/vip_result_login_fragment_0", R.layout.vip_result_login_fragment);
      sKeys.put("layout/withdraw_history_fragment_0", R.layout.withdraw_history_fragment);
      sKeys.put("layout/withdraw_money_fragment_0", R.layout.withdraw_money_fragment);
    }
  }
}
