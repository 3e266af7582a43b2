/*
 * Stores chapter rows for a user in the greenDAO database and reads them back one page at a time,
 * filtered by user and parent; saveUnits stamps each row with its owner and parent before one
 * batch insert-or-replace.
 */
package com.fenvoza.ipmph.app.module.question.data;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.bean.ChapterBean;
import com.fenvoza.ipmph.app.db.AppDatabase;
import com.fenvoza.ipmph.app.db.ChapterBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChapterLocalDataSource {

    public static void saveUnits(String userName, String parentId, List<ChapterBean> brach) {
        for (ChapterBean pu : brach) {
            // When StringUtil.isEmpty reports parentId as empty, rows are stored with parent "0",
            // so getChapters must be called with "0" to read those top-level rows back.
            if (StringUtil.isEmpty(parentId)) {
                pu.setParentId("0");
            } else {
                pu.setParentId(parentId);
            }
            pu.setUserName(userName);
        }
        AppDatabase.getInstance().getDaoSession().getChapterBeanDao().insertOrReplaceInTx(brach);
    }

    public static List<ChapterBean> getChapters(String userName, String parentId, int limit, int page) {
        QueryBuilder<ChapterBean> queryBuilder = AppDatabase.getInstance().getDaoSession().getChapterBeanDao().queryBuilder();
        queryBuilder.where(ChapterBeanDao.Properties.UserName.eq(userName),
                ChapterBeanDao.Properties.ParentId.eq(parentId));
        queryBuilder.orderAsc(ChapterBeanDao.Properties.Id);
        // page is zero-based: with limit 20 and page 2 the query skips 40 rows and returns rows 41
        // to 60 in ascending id order.
        queryBuilder.offset(limit * page).limit(limit);
        return queryBuilder.list();
    }

}
