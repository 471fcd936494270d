/*
 * Robolectric tests of the shell screens' rules: each form's Next button reports the first unmet
 * check as a toast. The tests therefore fill fields one at a time and expect the following
 * message, which proves the order. The pure helpers are checked directly: ID numbers, the emoji
 * filter and rounding. The main screen's total is read off its text views after drags on the two
 * seek bars. Its loan button is routed by the KEY_USER_STATE preference, which the form screens
 * move forward, as state() shows.
 */
package com.ralvonia.blackfishloans;

import static com.ralvonia.blackfishloans.ShellTest.choose;
import static com.ralvonia.blackfishloans.ShellTest.drag;
import static com.ralvonia.blackfishloans.ShellTest.pick;
import static com.ralvonia.blackfishloans.ShellTest.shown;
import static com.ralvonia.blackfishloans.ShellTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import com.ralvonia.blackfishloans.shell.activity.CreditActivity;
import com.ralvonia.blackfishloans.shell.activity.JobInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.PropertyActivity;
import com.ralvonia.blackfishloans.shell.activity.RealInfoActivity;
import com.ralvonia.blackfishloans.shell.activity.ShellMainActivity;
import com.ralvonia.blackfishloans.utils.DoubleUtil;
import com.ralvonia.blackfishloans.utils.EmojiUtils;
import com.ralvonia.blackfishloans.utils.IDCardUtils;
import com.ralvonia.blackfishloans.utils.SharedUtil;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the shell's jobs rest on: the form checks in order, the ID and emoji rules, the total, the routes. */
public class ShellRulesTest extends AppTestCase {

    private static <T extends Activity> T open(Class<T> screen) {
        // No intent extras: each screen starts as an empty form.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the screen's Next button and expects the message {@code message}. */
    private static void next(Activity a, int button, String message) {
        // The reset makes sure the toast read is this tap's, and a failed check must start no
        // screen.
        ShadowToast.reset();
        tap(a, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
    }

    private static void logInAs(String userId) {
        // Stores only user_id, without the login flag that ProductsTest's logIn also sets.
        SharedUtil.setString(RuntimeEnvironment.getApplication(), "user_id", userId);
    }

    @Test
    public void identityChecksRunInOrder() {
        RealInfoActivity real = open(RealInfoActivity.class);
        int next = R.id.btnRealNext;
        next(real, next, "姓名不能为空");
        type(real, R.id.etName, "Zhang");
        // Latin letters and an emoji both fail the Chinese-name check with the same message.
        next(real, next, "请输入中文名字");
        type(real, R.id.etName, "张😀");
        next(real, next, "请输入中文名字");
        type(real, R.id.etName, "张");
        // One character and five characters are both refused, while 张三, two characters, passes.
        next(real, next, "请输入正确的名字");
        type(real, R.id.etName, "欧阳娜娜娜");
        next(real, next, "请输入正确的名字");
        type(real, R.id.etName, "张三");
        next(real, next, "身份证号码不能为空");
        type(real, R.id.etIdCard, "110105194912310021");
        // This number ends in 1 where its check digit is X; with X it passes, and the marriage
        // choice is next.
        next(real, next, "身份证号码有误");
        type(real, R.id.etIdCard, "11010519491231002X");
        next(real, next, "请选择婚姻状态");
        pick(real, R.id.tvMarriage, 0);
        next(real, next, "请选择工作地");
    }

    @Test
    public void idCardNumbersNeedADateInThePastAndTheCheckDigit() {
        IDCardUtils ids = new IDCardUtils();
        // An upper or lower x check digit, a leap day in 2000 and the 15-digit form with a
        // two-digit year all pass.
        for (String good : new String[]{"11010519491231002X", "11010519491231002x", "110105200002290021", "110105491231002"}) {
            assertTrue(good, ids.isValidatedAllIdcard(good));
        }
        // Refused: a wrong check digit, February 30, month 13, February 29 of 1900, a 2099 birth
        // date, a 15-digit February 30, 17 and 19 digits, a letter in the body, empty and null.
        for (String bad : new String[]{"110105194912310021", "110105194902300020", "110105194913310021", "110105190002290025",
                "110105209912310029", "110105490230002", "11010519491231002", "1101051949123100211", "1101051949A231002X", "", null}) {
            assertFalse(bad, ids.isValidatedAllIdcard(bad));
        }
    }

    @Test
    public void emojiBecomeStarsAndTextStays() {
        assertEquals("张三Ab1，。", EmojiUtils.filterEmoji("张三Ab1，。"));
        assertEquals("a*b", EmojiUtils.filterEmoji("a😀b"));
        assertEquals("*", EmojiUtils.filterEmoji("☀"));
        assertEquals("**", EmojiUtils.filterEmoji("❤️"));
        assertEquals("***", EmojiUtils.filterEmoji("👨‍👩"));
    }

    @Test
    public void jobChecksRunInOrderForEachKindOfJob() {
        int next = R.id.btnJobNext;
        JobInfoActivity salaried = open(JobInfoActivity.class);
        // With no job kind picked, the checks are those of option 0, starting with the unit type.
        next(salaried, next, "请选择单位性质");
        pick(salaried, R.id.llJobNature, 0);
        next(salaried, next, "月收入为1000到10万");
        type(salaried, R.id.etIncomeIn, "999");
        // Empty, 999 and 100001 all get the range message; 100000 passes, so the upper end is
        // inclusive.
        next(salaried, next, "月收入为1000到10万");
        type(salaried, R.id.etIncomeIn, "100001");
        next(salaried, next, "月收入为1000到10万");
        type(salaried, R.id.etIncomeIn, "100000");
        next(salaried, next, "请选择收入来源");
        pick(salaried, R.id.llSourceIncome, 2);
        next(salaried, next, "请选择当前单位工龄");
        pick(salaried, R.id.llJobYear, 0);
        next(salaried, next, "请选择是否有社保");
        pick(salaried, R.id.llSecurity, 1);
        next(salaried, next, "请选择是否有公积金");

        JobInfoActivity own = open(JobInfoActivity.class);
        // Option 1 switches to the etPersonIncomeIn fields, capped at 30000 inclusive.
        pick(own, R.id.llJob, 1);
        next(own, next, "月收入为1000到3万");
        type(own, R.id.etPersonIncomeIn, "30001");
        next(own, next, "月收入为1000到3万");
        type(own, R.id.etPersonIncomeIn, "30000");
        next(own, next, "请选择收入来源");
        pick(own, R.id.llPersonSourceIncome, 1);
        assertEquals("转账发放", text(own, R.id.tvPersonSourceIncome));
        next(own, next, "请选择是否有社保");
        pick(own, R.id.llSecurity, 0);
        next(own, next, "请选择是否有公积金");

        JobInfoActivity company = open(JobInfoActivity.class);
        pick(company, R.id.llJob, 2);
        // Option 2 asks first for the registration time; after option 0 there, 1001 is refused and
        // 1000 passes.
        next(company, next, "请选择企业注册时间");
        pick(company, R.id.llCompanyRegister, 0);
        type(company, R.id.etCompanyIncome, "1001");
        next(company, next, "请填写合理的月经营流水");
        type(company, R.id.etCompanyIncome, "1000");
        next(company, next, "请选择是否有社保");
        pick(company, R.id.llSecurity, 0);
        next(company, next, "请选择是否有公积金");
        pick(company, R.id.llFund, 0);
        tap(company, next);
        assertEquals(PropertyActivity.class.getName(), nextStarted(company).getComponent().getClassName());
        // Passing every job check opens the asset screen and stores state 2.
        assertEquals(2, state());
    }

    @Test
    public void assetChecksRunInOrderForHouseAndCar() {
        int next = R.id.btnPropertyNext;
        PropertyActivity carOnly = open(PropertyActivity.class);
        // Answering the car question first changes nothing: the house question is still checked
        // first.
        pick(carOnly, R.id.llPropertyCar, 0);
        next(carOnly, next, "名下是否有房产");

        PropertyActivity both = open(PropertyActivity.class);
        next(both, next, "名下是否有房产");
        pick(both, R.id.llPropertyHouse, 1);
        // Option 1 for the house brings in its condition, value and city checks; option 1 for the
        // car does the same and shows llCarState.
        next(both, next, "请选择房产情况");
        pick(both, R.id.llHouseCondition, 0);
        next(both, next, "请选择房产估值");
        pick(both, R.id.llHouseMoney, 0);
        next(both, next, "请选择房产所在地");
        pick(both, R.id.llHouseCity, 0);
        next(both, next, "名下是否有车产");
        pick(both, R.id.llPropertyCar, 1);
        assertTrue(shown(both, R.id.llCarState));
        next(both, next, "请选择车产情况");
        pick(both, R.id.llCarCondition, 0);
        next(both, next, "请选择车产估值");
        pick(both, R.id.llCarMoney, 3);
        next(both, next, "请选择车产所在地");
        pick(both, R.id.llCarCity, 2);
        assertEquals("广东省-广州市", text(both, R.id.tvCarCity));
        next(both, next, "是否有保单");
        // With the debt empty, the check goes on to the policy question; once the debt is typed it
        // is checked first, 1001 refused and 1000 passed.
        type(both, R.id.etPropertyDebt, "1001");
        next(both, next, "总负债不符合");
        type(both, R.id.etPropertyDebt, "1000");
        pick(both, R.id.llPropertyWarranty, 0);
        tap(both, next);
        assertEquals(CreditActivity.class.getName(), nextStarted(both).getComponent().getClassName());
        // State 3 after the asset screen, one past the job screen's 2.
        assertEquals(3, state());
    }

    @Test
    public void creditChecksRunInOrderAndAClearedChoiceCountsAsNone() {
        logInAs("10001");
        int next = R.id.btnCreditNext;
        CreditActivity credit = open(CreditActivity.class);
        next(credit, next, "请选择是否有信用卡");
        pick(credit, R.id.llCredit, 0);
        next(credit, next, "请选择芝麻分等级");
        type(credit, R.id.etWeBank, "30.01");
        // 30.01 is over the 30 the message names, and 0.09 is refused as wrong input, while 0
        // passes.
        next(credit, next, "微粒贷最高额度为30万");
        type(credit, R.id.etWeBank, "0.09");
        next(credit, next, "微粒贷额度输入有误");
        type(credit, R.id.etWeBank, "0");
        next(credit, next, "请选择芝麻分等级");
        pick(credit, R.id.llZhiMa, 0);
        next(credit, next, "请选择补充信息");
        // With a supplement chosen, only the agreement check remains.
        choose(credit, true, 1);
        next(credit, next, "先阅读并同意各项协议");
        // Clearing the choice empties the label and brings back the supplement message.
        choose(credit, false);
        assertEquals("", text(credit, R.id.tvMultiChoice));
        next(credit, next, "请选择补充信息");
        choose(credit, true, 0);
        assertEquals("已选择", text(credit, R.id.tvMultiChoice));
        // Choosing the same item twice clears it again, with the same effect as clearing.
        choose(credit, true, 0);
        assertEquals("", text(credit, R.id.tvMultiChoice));
        next(credit, next, "请选择补充信息");
    }

    @Test
    public void totalIsThePrincipalPlusInterestWithAFloorOfOneOnBothBars() {
        ShellMainActivity shell = open(ShellMainActivity.class);
        SeekBar money = (SeekBar) shell.findViewById(R.id.skMoney);
        SeekBar term = (SeekBar) shell.findViewById(R.id.skTime);
        // Both drags end at zero, and the floor makes zero count as one step: 10,000元 and, after
        // the next drag, 1个月.
        drag(money, 5, 0);
        assertEquals("10,000元", text(shell, R.id.tvHomeLoanMoney));
        assertEquals("10,018元", text(shell, R.id.tvHomeTotal));
        drag(term, 6, 0);
        assertEquals("1个月", text(shell, R.id.tvHomeTime));
        // The three totals fit interest of 0.03% of the principal per month: 10,000 × 0.0003 × 1 =
        // 3, 200,000 × 0.0003 × 24 = 1,440, and 10,018 before the term drag is six months at that
        // rate.
        assertEquals("10,003元", text(shell, R.id.tvHomeTotal));
        drag(money, 0, 20);
        drag(term, 0, 24);
        assertEquals("200,000元 24个月 201,440元", text(shell, R.id.tvHomeLoanMoney) + " " + text(shell, R.id.tvHomeTime)
                + " " + text(shell, R.id.tvHomeTotal));
        // The double 2.675 lies just below 2.675, so new BigDecimal(2.675) rounded half up would
        // give 2.67; 2.68 requires rounding the decimal value.
        assertEquals(2.68, DoubleUtil.round(2.675, 2, BigDecimal.ROUND_HALF_UP), 0);
    }

    @Test
    public void loanButtonRoutesByTheStoredStatus() {
        logInAs("10001");
        ShellMainActivity shell = open(ShellMainActivity.class);
        Class<?>[] steps = {RealInfoActivity.class, JobInfoActivity.class, PropertyActivity.class, CreditActivity.class};
        // Statuses 0 to 3 open the four form screens in order.
        for (int status = 0; status < steps.length; status++) {
            SharedUtil.setInt(shell, "KEY_USER_STATE", status);
            tap(shell, R.id.btnHomeLoan);
            assertEquals(steps[status].getName(), nextStarted(shell).getComponent().getClassName());
        }
        // Status 4 starts nothing and swaps the loan button for tvApplyState.
        SharedUtil.setInt(shell, "KEY_USER_STATE", 4);
        tap(shell, R.id.btnHomeLoan);
        assertNull(nextStarted(shell));
        assertTrue(shown(shell, R.id.tvApplyState));
        assertFalse(shown(shell, R.id.btnHomeLoan));
    }
}
