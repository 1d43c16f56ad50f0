/*
 * Builds a filter popup with a partial shadow, offering three mutually exclusive state boxes,
 * several independent business-type boxes and a start-to-end date range. The popup library
 * inflates the layout named by getImplLayoutId, then onCreate wires every view and listener, so
 * the lateinit views and reset() are usable only after that. Picking a start date opens a
 * bottom-sheet wheel picker, stores startDate and clears any end date. The end picker will not
 * open until a start is shown, and it cannot go before that start. setItemChecked is the one place
 * that both sets a box and restyles it.
 */
package com.cc.suzhufang.msg

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.cc.suzhufang.R
import com.belronor.common.widget.QMUITips
import com.lxj.xpopup.impl.PartShadowPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OrderPop(context: Context) :PartShadowPopupView(context) {
    /**
     * Holds the chosen start as "yyyy-MM-dd 00:00:00", or empty when none is chosen; only reset()
     * empties it.
     */
    var startDate = ""
    /**
     * Holds the chosen end as "yyyy-MM-dd 23:59:59", so the range covers the whole last day; it is
     * emptied by reset() and whenever a new start date is picked.
     */
    var endDate = ""
    private lateinit var cbAll:CheckBox
    private lateinit var cbWd:CheckBox
    private lateinit var cbYd:CheckBox
    private lateinit var cbYwAll:CheckBox
    private lateinit var cbYwYzbj:CheckBox
    private lateinit var cbYwYwhxj:CheckBox
    private lateinit var cbYwMydc:CheckBox
    private lateinit var cbYwQt:CheckBox
    private lateinit var resetTv:TextView
    private lateinit var submitTv:TextView
    /**
     * Their text doubles as state: the end picker opens only when startTv no longer shows the
     * placeholder text that reset() writes.
     */
    internal lateinit var startTv: TextView
    internal lateinit var endTv: TextView
    /**
     * Reading this before it is assigned makes Kotlin throw UninitializedPropertyAccessException.
     */
    lateinit var onConfirmClickListener: OnConfirmClickListener

    /**
     * Runs after the popup library has inflated the layout, which is what lets initControls find
     * its views.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
    }
    private fun initView() {

        initControls()

    }

    private fun initControls() {

        startTv = findViewById(R.id.tv_time_start)

        endTv = findViewById(R.id.tv_time_end)

        resetTv = findViewById(R.id.tv_reset)

        cbAll = findViewById(R.id.cb_all)
        cbWd = findViewById(R.id.cb_wd)
        cbYd = findViewById(R.id.cb_yd)
        cbYwAll = findViewById(R.id.cb_ywlx_all)
        cbYwYzbj = findViewById(R.id.cb_ywlx_yzbj)
        cbYwYwhxj = findViewById(R.id.cb_ywlx_ywhxj)
        cbYwMydc = findViewById(R.id.cb_ywlx_mydc)
        cbYwQt = findViewById(R.id.cb_ywlx_qt)

        resetTv.setOnClickListener{

            reset()


        }

        // The three state boxes act as one choice: checking one selects it and unchecks the other
        // two.
        cbAll.setOnCheckedChangeListener { compoundButton, b ->

            setItemChecked(cbAll,b)
            // Unchecking the other two fires their own listeners only if they were checked, and
            // those listeners only restyle themselves, so the calls never loop back here.
            // Unchecking this box leaves no state selected.
            if(b){

                setItemChecked(cbWd,false)
                setItemChecked(cbYd,false)

            }

        }
        cbWd.setOnCheckedChangeListener { compoundButton, b ->

            setItemChecked(cbWd,b)
            if(b){

                setItemChecked(cbAll,false)
                setItemChecked(cbYd,false)

            }

        }
        cbYd.setOnCheckedChangeListener { compoundButton, b ->

            setItemChecked(cbYd,b)
            if(b){

                setItemChecked(cbAll,false)
                setItemChecked(cbWd,false)

            }

        }
        // Each business-type box shows its own checked state.
        cbYwAll.setOnCheckedChangeListener { compoundButton, b ->

            setItemChecked(cbYwAll,b)

        }
        cbYwYzbj.setOnCheckedChangeListener { compoundButton, b ->

            setItemChecked(cbYwYzbj,b)

        }
        cbYwYwhxj.setOnCheckedChangeListener { compoundButton, b ->

            setItemChecked(cbYwYwhxj,b)

        }
        cbYwMydc.setOnCheckedChangeListener { compoundButton, b ->

            setItemChecked(cbYwMydc,b)

        }
        cbYwQt.setOnCheckedChangeListener { compoundButton, b ->

            setItemChecked(cbYwQt,b)

        }



        // Shared by both pickers: the start picker writes the chosen day into it, and the end
        // picker uses it as its lower bound, which keeps the end on or after the start.
        val selectStartCalendar: Calendar = Calendar.getInstance()   //选择的开始日期

        val startLimit: Calendar = Calendar.getInstance()  //可选开始日期的下限

        // Calendar months count from zero, so the month argument 1 names the second month; the
        // hour and minute keep the current time.
        startLimit.set(2013, 1, 1)

        var endCalendar: Calendar = Calendar.getInstance()  //结束时间今天

        endCalendar.setTime(Date())

        startTv.setOnClickListener {

            // setType shows only the year, month and day wheels. The range runs from startLimit up
            // to the moment of the click, and the wheel opens on today rather than on an earlier
            // choice.
            val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                startTv.setText(SimpleDateFormat("yyyy-MM-dd").format(date).toString())
                startDate = SimpleDateFormat("yyyy-MM-dd").format(date).toString() + " 00:00:00"
                selectStartCalendar.setTime(date!!) ///开始日期获取成功了
                endCalendar = Calendar.getInstance()
                // Choosing a new start invalidates any end, so the end text and endDate go back to
                // their empty state and an end must be picked again.
                endTv.text = "结束日期"
                endDate = ""
                Log.e("--------------", "startDate:" + startDate)
            }).setTimeSelectChangeListener {

            }.setType(booleanArrayOf(true, true, true, false, false, false)).isDialog(true)
                .addOnCancelClickListener {

                }
                .setItemVisibleCount(8)
                .setLineSpacingMultiplier(2.0F)
                .setSubmitColor(Color.parseColor("#DD1A21"))
                .setCancelColor(Color.parseColor("#666666"))
                .isAlphaGradient(true)
                .setDate(Calendar.getInstance())
                .setRangDate(startLimit, Calendar.getInstance())
                .build()


            // Turns the picker's dialog into a full-width bottom sheet with zero side margins,
            // bottom gravity, a slide animation and a 0.3 dim behind it. Each step is skipped when
            // the dialog or its window is null.
            val mDialog: Dialog? = pvTime.dialog
            if (mDialog != null) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                pvTime.dialogContainerLayout.layoutParams = params
                val dialogWindow = mDialog.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f)
                }
            }
            pvTime.show()

        }

        endTv.setOnClickListener {

            // Uses the displayed text as the flag for a chosen start; while the placeholder is
            // shown, an info tip appears instead of a picker.
            if(startTv.text.toString()!="开始日期"){


                val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
                    endTv.setText(SimpleDateFormat("yyyy-MM-dd").format(date).toString());
                    // The 23:59:59 suffix makes the end include the whole picked day, pairing with
                    // the 00:00:00 start.
                    endDate = SimpleDateFormat("yyyy-MM-dd").format(date).toString() + " 23:59:59"

                    Log.e("--------------", "endDate:" + endDate);

                }).setTimeSelectChangeListener {

                }.setType(booleanArrayOf(true, true, true, false, false, false)).isDialog(true)
                    .addOnCancelClickListener {

                    }
                    .setItemVisibleCount(8)
                    .setLineSpacingMultiplier(2.0F)
                    .setSubmitColor(Color.parseColor("#DD1A21"))
                    .setCancelColor(Color.parseColor("#666666"))
                    .setDate(Calendar.getInstance())
                    .setRangDate(selectStartCalendar, Calendar.getInstance())
                    .isAlphaGradient(true).build()

                val mDialog: Dialog? = pvTime.dialog
                if (mDialog != null) {
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                    )
                    params.leftMargin = 0
                    params.rightMargin = 0
                    pvTime.dialogContainerLayout.layoutParams = params
                    val dialogWindow = mDialog.window
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f)
                    }
                }
                pvTime.show()

            }else{


                QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请选择开始日期", 2000)

            }

        }


    }



    /**
     * Sets a box's checked state and its look; the change listeners above run only when the state
     * changes.
     */
    private fun setItemChecked(checkBox: CheckBox,select:Boolean){

        // Assigning the same state as before fires no listener, which is why each box listener can
        // call this on its own box without recursing.
        checkBox.isChecked = select

        if(select){

            checkBox.setBackgroundResource(R.drawable.order_time_selected)
            checkBox.setTextColor(Color.parseColor("#1354BE"))

        }else{

            checkBox.setBackgroundResource(R.drawable.order_time_shape)
            checkBox.setTextColor(Color.parseColor("#333333"))

        }

    }



    /**
     * The popup library inflates this layout, and every id looked up in initControls must exist in
     * it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_order
    }

    /**
     * Clears both dates and all boxes and restores the placeholder texts, which also locks the end
     * picker again. It touches lateinit views, so it must run after onCreate.
     */
    fun reset(){


        startDate = ""
        endDate = ""
        setItemChecked(cbAll,false)
        setItemChecked(cbYd,false)
        setItemChecked(cbWd,false)
        setItemChecked(cbYwAll,false)
        setItemChecked(cbYwYzbj,false)
        setItemChecked(cbYwYwhxj,false)
        setItemChecked(cbYwMydc,false)
        setItemChecked(cbYwQt,false)

        endTv.text = "结束日期"
        startTv.text = "开始日期"

    }



    /**
     * Callback contract taking four strings; this class's startDate and endDate fields are either
     * in the "yyyy-MM-dd HH:mm:ss" shape or empty when unset.
     */
    interface OnConfirmClickListener {
        fun confirmClick(ywlx:String,state:String,startDate:String,endDate:String)


        fun reset()

    }


}
