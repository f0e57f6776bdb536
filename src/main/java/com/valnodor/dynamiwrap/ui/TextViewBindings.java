/*
 * Static Android data-binding adapters that turn numbers, strings, dates and status codes into the
 * text, colour, icon and visibility of a TextView, and one adapter that loads an image into an
 * ImageView. Each adapter works only from its own arguments and builds a fresh DecimalFormat or
 * SimpleDateFormat per call, so nothing is shared between calls. Signed amounts use one colour
 * scheme: colorPrimaryDark above zero, colorRed below zero and regularText at zero.
 * setFirstListItem hands its first element to setDateIst, and the bind* methods at the end forward
 * to the annotated adapters. Formatting errors are caught and printed rather than thrown, so a bad
 * value leaves the view as far as it had been updated.
 */
package com.valnodor.dynamiwrap.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import androidx.core.content.ContextCompat;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.MandateType;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.datamodel.remote.CMOTSSchemeModel;
import com.valnodor.dynamiwrap.navigation.HtmlUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TextViewBindings {
  /**
   * Shows the image when a name is given and loads the base URL with the name appended. A null
   * name uses INVISIBLE rather than GONE, so the view keeps its space in the layout.
   */
  @BindingAdapter({"loadImage"})
  public static void loadImage(ImageView view, String imageName) {
    try {
      if (imageName != null) {
        view.setVisibility(View.VISIBLE);
        // Glide.with(view) ties the request to the view's lifecycle, and the image arrives
        // asynchronously after this method returns.
        com.bumptech.glide.Glide.with(view).load(AppConstants.getImageBaseUrl()+imageName).into(view);
      } else {
        view.setVisibility(View.INVISIBLE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * The period chooses the return window and the type chooses the field: "MIN" and "MAX"
   * (case-insensitive) pick the range fields, and any other type picks the plain return. For
   * example, period "1Y" with type "max" reads getY1RMAX(). An unrecognised period reads the same
   * three-year fields as "3Y".
   */
  @BindingAdapter({ "scheme_data","period","type"})
  public static void setReturnPercent(TextView view, CMOTSSchemeModel.Data data, String period, String type) {
    try {
      DecimalFormat decim = new DecimalFormat("####0.00");
      // Starting at 0.0 means null data prints "0.00%". Text is blanked only when the chosen
      // getter itself returns null.
      Double percent = 0.0;
      if (data != null) {
        // A switch on a null String throws NullPointerException here, which is caught, so the view
        // keeps its previous text.
        switch (period) {
          case "1M":
            if("MIN".equalsIgnoreCase(type))
          {
            percent = data.getM1MIN();
          }else if("MAX".equalsIgnoreCase(type))
          {
            percent = data.getM1MAX();
          }
          else {
            percent = data.getM1MONTH();
          }
            break;
          case "3M":
            if("MIN".equalsIgnoreCase(type))
          {
            percent = data.getM3MIN();
          }else if("MAX".equalsIgnoreCase(type))
          {
            percent = data.getM3MAX();
          }
          else {
            percent = data.getM3MONTH();
          }
            break;
          case "1Y":
            if("MIN".equalsIgnoreCase(type))
          {
            percent = data.getY1RMIN();
          }else if("MAX".equalsIgnoreCase(type))
          {
            percent = data.getY1RMAX();
          }
          else {
            percent = data.getY1YEAR();
          }
            break;
          case "5Y":
            if("MIN".equalsIgnoreCase(type))
          {
            percent = data.getY5RMIN();
          }else if("MAX".equalsIgnoreCase(type))
          {
            percent = data.getY5RMAX();
          }
          else {
            percent = data.getY5YEAR();
          }
          break;
          case "MAX":
            if("MIN".equalsIgnoreCase(type))
          {
            percent = data.getINCMIN();
          }else if("MAX".equalsIgnoreCase(type))
          {
            percent = data.getINCMAX();
          }
          else {
            percent = data.getINCEPTION();
          }
          break;
          case "3Y":
            if("MIN".equalsIgnoreCase(type))
            {
            percent = data.getY3RMIN();
            }else if("MAX".equalsIgnoreCase(type))
            {
              percent = data.getY3RMAX();
            }
            else {
              percent = data.getY3YEAR();
            }
          break;
          // Mirrors the "3Y" case.
          default:
            if("MIN".equalsIgnoreCase(type))
          {
            percent = data.getY3RMIN();
          }else if("MAX".equalsIgnoreCase(type))
          {
            percent = data.getY3RMAX();
          }
          else {
            percent = data.getY3YEAR();
          }
           break;
        }
      }
      if (percent != null) {
        view.setText(decim.format(percent) + "%");
        // Only an exact, case-sensitive "AVG" recolours the view, so MIN and MAX values keep
        // whatever colour the view already had. For example, -1.234 with "AVG" shows "-1.23%" in
        // red. A null type reaches this line after the text is set and throws here, so the colour
        // is left unchanged.
        if(type.equals("AVG")){
        if (percent >= 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        else
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
      }
      } else {
        view.setText("");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A null flag counts as false and hides the label with GONE.
   */
  @BindingAdapter({"default_label"})
  public static void setDefaultLabel(TextView view, Boolean isDefault) {
    try {
      if (isDefault != null && isDefault) {
        view.setText("Default");
        view.setVisibility(View.VISIBLE);
      } else {
        view.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Formats the amount to two decimals and parses it back, so the colour follows the displayed
   * figure rather than the raw one. For example, -0.004 formats as "-0.00" and parses to -0.0.
   * Since -0.0 == 0.0 in Java, the text becomes "₹ 0.00 " and neither sign test fires, so the
   * colour is regularText.
   */
  @BindingAdapter({"amountWithTrendColor"})
  public static void setAmountWithTrendColor(TextView view, Double amount) {
    try {
      DecimalFormat decim = new DecimalFormat("####0.00");

      if (amount != null) {
        double value = Double.valueOf(decim.format(amount));
        // avoid showing "-0.00" for zero amounts
        view.setText(String.format("\u20B9 %s ", decim.format(value == 0.0 ? 0.0 : value)));
        if (value > 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        else if (value < 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
        else
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.regularText));
      } else {
        // A null amount shows "-" and leaves the colour unchanged.
        view.setText("-");
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Concatenates the raw doubles without a DecimalFormat, so the text follows Double.toString. For
   * example, 12.5 and 3.0 give "₹ 12.5 (3.0%) ". The colour follows the amount's sign only.
   */
  @BindingAdapter({"amount", "percent"}) //Amount (0.00%)
  public static void setAmountAndPercentColored(TextView view, Double amount, Double percent) {
    try {
      if (amount != null) {
        view.setText("\u20B9 " + amount + " (" + percent + "%) ");
        if (amount > 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        else if (amount < 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
        else
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.regularText));
      } else {
        view.setText("-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows filled_val when the status is exactly "Filled" and filled_val is present, and val
   * otherwise, to four decimals. For example, 10.5 gives "₹ 10.5000 ". A null status leaves the
   * view untouched. If the chosen value is null, DecimalFormat throws and the exception is caught.
   */
  @BindingAdapter({"val", "filled_val", "status"})
  public static void setFilledAmount(TextView view, Double val, Double filled_val, String status) {
    DecimalFormat decim = new DecimalFormat("####0.0000");
    if(status!=null) {
      try {
        view.setText("\u20B9 " + decim.format((("Filled".equals(status) && filled_val != null) ? filled_val : val)) + " ");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Renders value as HTML unless it is null, empty or contains "Nil" anywhere (case-sensitive), in
   * which case it shows "-".
   */
  @BindingAdapter({"invalue", "value"})
  public static void setTextOrDash(TextView view, Double invalue, String value) {
    try {
      view.setText((value != null && !value.isEmpty() && !value.contains("Nil")) ? HtmlUtils.instance.fromHtml(value) : "-");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows "--" for a "sip" or "purchase" type whose status is not exactly "Filled", and the units
   * to three decimals otherwise. When the status is "Filled", the && short-circuits and type is
   * never read. When it is not, a null type throws and the exception is caught.
   */
  @BindingAdapter({"confirm_units", "status", "type"})
  public static void setQuantityOrDash(TextView view, Double confirm_units, String status, String type) {
    DecimalFormat decim_3 = new DecimalFormat("####0.000");
    if(status!=null) {
      try {
        view.setText((!"Filled".equals(status) && (type.equals("sip") || type.equals("purchase"))) ? "--" : decim_3.format(confirm_units) + " ");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    }

  /**
   * Unlike the other rupee adapters, there is no space after the symbol. A null amount leaves the
   * view untouched.
   */
  @BindingAdapter("rupeeAmountInt")
  public static void setRupeeInteger(TextView view, Integer amount) {
    if (amount != null) {
      try {
        view.setText("\u20B9" + amount);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Maps 0, 1 and 2 to Pending, Approved and Rejected with orange, colorPrimaryDark and red. Any
   * other code hides the view. A null code fails when the switch unboxes it, and the view stays as
   * it was.
   */
  @BindingAdapter({"order_status", "paymentPendingStatus", "orderType"})
  public static void setOrderStatus(TextView view, Integer order_status, Boolean paymentPendingStatus, String orderType) {
    try {
      String orderStatus;
      int statusColor;

      switch (order_status) {
        case 0:
          orderStatus = "Pending";
          // A biller order type (compared case-insensitively) or a true paymentPendingStatus turns
          // Pending into In-Progress while keeping the orange colour.
          if ((orderType != null && orderType.equalsIgnoreCase(MandateType.BILLER.getValue())) || (paymentPendingStatus!=null && paymentPendingStatus)) {
            orderStatus = "In-Progress";
          }

          statusColor = ContextCompat.getColor(view.getContext(), R.color.colorOrange);
          break;

        case 1:
          orderStatus = "Approved";
          statusColor = ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark);
          break;
        case 2:
          orderStatus = "Rejected";
          statusColor = ContextCompat.getColor(view.getContext(), R.color.colorRed);
          break;
        default:
          view.setVisibility(View.GONE);
          // Returns early so the VISIBLE below is skipped for unknown codes.
          return;
      }
      // Restores visibility on every known code, because an earlier bind of the same view may have
      // hidden it.
      view.setVisibility(View.VISIBLE);
      view.setText(orderStatus);
      view.setTextColor(statusColor);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Parses the string before formatting. A non-numeric string throws NumberFormatException, which
   * is caught, and a null string leaves the view untouched.
   */
  @BindingAdapter({"amount"})
  public static void setRupeeAmountFromString(TextView view, String amount) {
    try {
      DecimalFormat decim = new DecimalFormat("####0.00");
      if (amount != null)
        view.setText("\u20B9 " + decim.format(Double.valueOf(amount)));

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the amount and its share of val. For example, amount "250" with val "1000" gives
   * 250/1000*100 = 25, shown as "₹ 250.00 (25.00%) ". A val of "0" does not throw, because double
   * division yields Infinity or NaN, which DecimalFormat then prints with its own symbols. A null
   * val throws while parsing and is caught.
   */
  @BindingAdapter({"amount", "val"}) //Amount (0.00%)
  public static void setAmountAndPercentOfTotal(TextView view, String amount, String val) {
    try {
      DecimalFormat decim = new DecimalFormat("#0.00");
      Double percent = null;
      if (amount != null) {
        percent = (Double.valueOf(amount) / Double.valueOf(val)) * 100;
        view.setText("\u20B9 " + decim.format(Double.valueOf(amount)) + " (" + decim.format(Double.valueOf(percent)) + "%) ");
        if (Double.valueOf(amount) > 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        else if (Double.valueOf(amount) < 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
        else
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.regularText));
      } else {
        view.setText("-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Shows the first item plus a count of the rest. For example, ["A","B","C"] gives "A(+2)" and
   * ["A"] gives "A". A null or empty list hides the view.
   */
  @BindingAdapter({ "list_summary" }) //item1(+2)
  public static void setListSummary(TextView view, List<String> strings) {
    try {
      if(strings!=null && strings.size()>0){
        view.setVisibility(View.VISIBLE);
        view.setText(strings.size()==1 ? strings.get(0) : strings.get(0)+"(+"+(strings.size()-1)+")" );
      }else{
        view.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Appends " Cr." to the amount as given, with no scaling. A null amount leaves the view
   * untouched.
   */
  @BindingAdapter({ "aum_amount" })
  public static void setCroreAmount(TextView view, Double amount) {
    try {
      DecimalFormat decim = new DecimalFormat("####0.00");
      if (amount != null)
        view.setText("\u20B9 " + decim.format(Double.valueOf(amount)) + " Cr.");

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows no rupee sign. The arrow and colour follow pl_percent's sign, not pl_value's. A zero
   * percent removes any arrow. A null pl_percent throws while the text is being built, before
   * setText runs, so the view keeps its old state.
   */
  @BindingAdapter({"pl_value", "pl_percent"}) //pl_value (pl_percent %)
  public static void setAmountWithArrows(TextView view, Double pl_value, Double pl_percent) {
    try {
      DecimalFormat decim = new DecimalFormat("####0.00");
      if (pl_value != null) {
        view.setText(" " + decim.format(pl_value) + " (" + decim.format(pl_percent) + "%) ");
        // Both arrows are loaded on every call, whichever one ends up being used.
        Drawable drawableTop = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_profit_arrow);
        Drawable drawableBottom = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_loss_arrow);

        if (pl_percent > 0) {
          view.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        } else if (pl_percent < 0) {
          view.setCompoundDrawablesWithIntrinsicBounds(drawableBottom, null, null, null);
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
        } else {
          view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.regularText));
        }
      } else {
        view.setText("-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Null or unknown codes fall back to "Pending", and the view's visibility is never changed.
   */
  @BindingAdapter({"approval_status"})
  public static void setApprovalStatus(TextView view, Integer approval_status) {
    try {
      String status = "Pending";
      if (approval_status != null) {
        switch (approval_status) {
          case 0:
            status = "Pending";
            break;
          case 1:
            status = "Approved";
            break;
          case 2:
            status = "Rejected";
            break;
          default:
            status = "Pending";
        }
      }
        view.setText(status);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Renders the value as HTML, with "-" for null or empty input. Unlike setTextOrDash, "Nil" is
   * not filtered out.
   */
  @BindingAdapter({"string_val"})
  public static void setTextFromString(TextView view, String value) {
    try {
      view.setText( (value!=null && !value.isEmpty()) ? HtmlUtils.instance.fromHtml(value) : "-");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Delegates the first element to setDateIst, so it gets the same zone handling and parse
   * failures. A null list, an empty list or a null first element shows "-".
   */
  @BindingAdapter({"dates_list"})
  public static void setFirstListItem(TextView view, List<String> dates_list) {
    try {
      if(dates_list!=null && !dates_list.isEmpty() && dates_list.get(0)!=null){
        setDateIst(view,dates_list.get(0));
      }else
      {
        view.setText("-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  @BindingAdapter("rupeeAmount")
  public static void setRoundedRupee(TextView view, Double val) {
    if (val != null) {
      try {
        // Math.round rounds halves upward: 12.5 gives 13 and -12.5 gives -12. The long result is
        // then narrowed to int.
        view.setText("\u20B9 " +(int) Math.round( (val)));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Two-decimal rupee amount with percent. The colour follows p_l only, and a null percent throws
   * while the text is built.
   */
  @BindingAdapter({"p_l", "percent"}) //p_l (percent%)
  public static void setAmountPercentColored(TextView view, Double p_l, Double percent) {
    DecimalFormat decim = new DecimalFormat("####0.00");
    try {
      if (p_l != null) {
        view.setText("\u20B9 " + decim.format(p_l) + " (" + decim.format(percent) + "%) ");
        if (p_l > 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        else if (p_l < 0)
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
        else
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.regularText));
      } else {
        view.setText("-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Only "mfd" (case-insensitive) means Net Banking. Every other non-null value shows Trading
   * Account, and null leaves the view untouched.
   */
  @BindingAdapter({"payment_mode_text" })
  public static void setPaymentMode(TextView view, String payment_mode_text) {
    try {
      if (payment_mode_text != null) {
        view.setText(payment_mode_text.equalsIgnoreCase("mfd")?  "Payment Mode - Net Banking" : "Payment Mode - Trading Account");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Three decimals, for example 1.23456 gives "1.235". Null leaves the view untouched.
   */
  @BindingAdapter({"three_decimal_value"})
  public static void setThreeDecimalValue(TextView view, Double three_decimal_value) {
    try {
      DecimalFormat decim_3 = new DecimalFormat("####0.000");
      if (three_decimal_value != null) {
        view.setText(decim_3.format(three_decimal_value));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Shows the rupee sign, and the arrow and colour follow pl_value's sign, unlike
   * setAmountWithArrows. The zero branch only resets the colour, so a compound drawable set by an
   * earlier bind stays on the view.
   */
  @BindingAdapter({"pl_value", "pl_percent"}) //pl_value (pl_percent %)
  public static void setAmountWithArrowIcons(TextView view, Double pl_value, Double pl_percent) {
    DecimalFormat decim = new DecimalFormat("####0.00");
    try {
      if (pl_value != null) {
        view.setText("\u20B9 " + decim.format(pl_value) + " (" + decim.format(pl_percent) + "%) ");
        Drawable drawableTop = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_profit_arrow);
        Drawable drawableBottom = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_loss_arrow);

        if (pl_value > 0) {
          view.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null);
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        } else if (pl_value < 0) {
          view.setCompoundDrawablesWithIntrinsicBounds(drawableBottom, null, null, null);
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
        } else {
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.regularText));
        }
      } else {
        view.setText("-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Renames three raw statuses (case-sensitive) and shows any other value unchanged. Null leaves
   * the view untouched.
   */
  @BindingAdapter({"order_status"})
  public static void setOrderStatusText(TextView view, String order_status) {
    if(order_status!=null) {
      try {
        String display_status;
        switch (order_status) {

          case "Filled":
            display_status = "Executed";
            break;
          case "New":
            display_status = "Pending";
            break;
          case "Error":
            display_status = "Rejected";
            break;
          default:
            display_status = order_status;
        }
        view.setText(display_status);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Two-decimal rupee amount with a trailing space. Null leaves the view untouched.
   */
  @BindingAdapter({"rupeeValue"})
  public static void setRupeeValue(TextView view, Double rupeeValue) {
    try {
      DecimalFormat decim = new DecimalFormat("####0.00");
      if (rupeeValue != null) {
        view.setText("\u20B9 " + decim.format(rupeeValue) + " ");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Places the arrow at the end (right) side. A zero value hides the whole view, and setting
   * VISIBLE first makes a later non-zero bind show it again. A null pl_value shows "-" without
   * touching visibility.
   */
  @BindingAdapter({"pl_value", "pl_percent"}) //pl_value (pl_percent %)
  public static void setAmountWithEndArrow(TextView view, Double pl_value, Double pl_percent) {
    DecimalFormat decim = new DecimalFormat("####0.00");
    try {
      if (pl_value != null) {
        view.setText("\u20B9 " + decim.format(pl_value) + " (" + decim.format(pl_percent) + "%) ");
        Drawable drawableTop = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_profit_arrow);
        Drawable drawableBottom = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_loss_arrow);
        view.setVisibility(View.VISIBLE);
        if (pl_value > 0) {
          view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTop, null);
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        } else if (pl_value < 0) {
          view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableBottom, null);
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
        } else {
          view.setVisibility(View.GONE);
          view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.regularText));
        }
      } else {
        view.setText("-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * "ACTIVE" offers cancelling and "Cancelled" offers restarting, both compared
   * case-insensitively. Null and every other status hide the label.
   */
  @BindingAdapter({"sip_status"})
  public static void setSipActionLabel(TextView view, String sip_status) {
    try {
      if (sip_status != null && "ACTIVE".equalsIgnoreCase(sip_status))
      {
        view.setText("Cancel SIP");
        view.setVisibility(View.VISIBLE);
      }else if("Cancelled".equalsIgnoreCase(sip_status))
      {
        view.setText("Restart SIP");
        view.setVisibility(View.VISIBLE);
      }
      else {
        view.setVisibility(View.GONE);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Four decimals, for example 12.3 gives "₹ 12.3000 ". Null leaves the view untouched.
   */
  @BindingAdapter({"four_decimal_rs"})
  public static void setFourDecimalRupee(TextView view, Double four_decimal_rs) {
    try {
      DecimalFormat decim4 = new DecimalFormat("####0.0000");
      if (four_decimal_rs != null) {
        view.setText("\u20B9 " + decim4.format((four_decimal_rs)) + " ");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * The colour follows the amount after it is rounded to two decimals, so 0.001 displays "0.00" in
   * regularText. The percent only affects the text, and a null percent throws during formatting.
   */
  @BindingAdapter({"percent_color_amount", "k_equity_amount_percent"}) //Amount (0.00%)
  public static void setAmountAndPercentFormatted(TextView view, Double amount, Double percent) {
    DecimalFormat decim = new DecimalFormat("####0.00");
    try {
      if (amount != null) {
        double formattedAmount = Double.valueOf(decim.format(amount));
        // "%%" in the format string produces a literal percent sign after the percent value.
        view.setText(String.format("\u20B9 %s (%s%%) ", decim.format(formattedAmount), decim.format(percent)));
        if (formattedAmount > 0) {
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        } else if (formattedAmount < 0) {
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
        } else {
          view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.regularText));
        }
      } else {
        view.setText("-");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * The 'Z' in the pattern is a literal, so the timestamp is read as a time in the IST zone, not
   * in UTC. The output formatter shares that zone, so the calendar day shown is the day written in
   * the string, whatever the device zone. Null input shows an empty string, and a parse failure
   * leaves the previous text.
   */
  @BindingAdapter({"dates_ist"}) //dd MMM yyyy
  public static void setDateIst(TextView view, String date_ist) {
    SimpleDateFormat extdate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    SimpleDateFormat newdate = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    try {
      extdate.setTimeZone(TimeZone.getTimeZone("IST"));
      newdate.setTimeZone(extdate.getTimeZone()); // the IST day, wherever the phone is
      view.setText(date_ist!=null? newdate.format(extdate.parse(date_ist)) : "");
    } catch (ParseException e) {
      e.printStackTrace();
    }

  }
  /**
   * Two decimals followed by "%", for example 7.5 gives "7.50%". Null leaves the view untouched.
   */
  @BindingAdapter({"percent_value"})
  public static void setPercentValue(TextView view, Double percent_value) {
    DecimalFormat decim = new DecimalFormat("####0.00");
    if (percent_value != null) {
      try {
        view.setText(decim.format(percent_value) + "%");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Neither formatter sets a zone, so both use the device default and the day in the string is
   * shown unchanged. Input must include milliseconds and no trailing 'Z' to match, otherwise the
   * ParseException is printed and the text stays as it was.
   */
  @BindingAdapter({"dates"}) //dd MMM yyyy
  public static void setDate(TextView view, String date) {
    SimpleDateFormat extdate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    SimpleDateFormat newdate = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    try {
       view.setText(date!=null? newdate.format(extdate.parse(date)) : "");
    } catch (ParseException e) {
      e.printStackTrace();
    }

  }

  /**
   * Only "B" (case-insensitive) means Buy. Any other non-empty value is shown as Sell, followed by
   * a separator for the text that comes after it. Null or empty leaves the view untouched.
   */
  @BindingAdapter({"buy_sell"})
  public static void setBuySell(TextView view, String buy_sell) {
    try {
      if (buy_sell != null && !buy_sell.isEmpty()) {

        String sideStr;
        int sideStrColor;

        if (buy_sell.equalsIgnoreCase("B")) {
          sideStr = "Buy";
          sideStrColor = ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark);
        } else {
          sideStr = "Sell";
          sideStrColor = ContextCompat.getColor(view.getContext(), R.color.colorRed);
        }
        view.setText(sideStr + "  |  ");
        view.setTextColor(sideStrColor);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // The names the generated holding and summary bindings call these adapters by.
  public static void bindAmount(TextView view, Double amount) {
    setRupeeValue(view, amount);
  }

  public static void bindBuyAmount(TextView view, Double amount) {
    setRupeeValue(view, amount);
  }

  /**
   * The three profit and loss bindings share one format, coloured by the amount's sign.
   */
  public static void bindProfitLoss(TextView view, Double amount, Double percent) {
    setAmountPercentColored(view, amount, percent);
  }

  public static void bindUnrealized(TextView view, Double amount, Double percent) {
    setAmountPercentColored(view, amount, percent);
  }

  public static void bindRealized(TextView view, Double amount, Double percent) {
    setAmountPercentColored(view, amount, percent);
  }

  /**
   * Uses the end-arrow variant, so a zero change hides the view.
   */
  public static void bindChange(TextView view, Double amount, Double percent) {
    setAmountWithEndArrow(view, amount, percent);
  }

  /**
   * Trend colour with no percent, where a rounded zero shows as "₹ 0.00 " in regularText.
   */
  public static void bindDailyGainLoss(TextView view, Double amount) {
    setAmountWithTrendColor(view, amount);
  }

  /**
   * The last traded price is shown to four decimals, and units to three.
   */
  public static void bindLtp(TextView view, Double ltp) {
    setFourDecimalRupee(view, ltp);
  }

  public static void bindUnits(TextView view, Double units) {
    setThreeDecimalValue(view, units);
  }

  public static void bindSectorValue(TextView view, Double percent) {
    setPercentValue(view, percent);
  }
}
