/*
 * Keeps owned in-app products and held subscriptions in two SQLite tables behind one shared helper
 * instance. Each DAO reads its table lazily inside a Single and saves by replacing the whole table
 * in one transaction through replaceAll.
 */
package com.elvalia.billinglib.datasource.purchased

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.elvalia.billinglib.datasource.purchased.inapps.local.InAppPurchasedDao
import com.elvalia.billinglib.datasource.purchased.inapps.local.InAppPurchasedItem
import com.elvalia.billinglib.datasource.purchased.subscriptions.local.SubscriptionPurchasedDao
import com.elvalia.billinglib.datasource.purchased.subscriptions.local.SubscriptionPurchasedItem
import io.reactivex.Single

/**
 * The device's record of owned in-app products and held subscriptions, one table each.
 */
class PurchasedDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "purchased.db", null, 1) {

    /**
     * Runs only when the database file is first created.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // The purchase token is the key, so there is one row per token; acknowledged holds 1 or 0.
        db.execSQL("CREATE TABLE in_app_purchased (product_id TEXT NOT NULL, purchase_token TEXT PRIMARY KEY, acknowledged INTEGER NOT NULL)")
        // purchase_time is stored as an INTEGER and read back as a Long.
        db.execSQL("CREATE TABLE subscription_purchased (product_id TEXT NOT NULL, purchase_token TEXT PRIMARY KEY, purchase_time INTEGER NOT NULL, acknowledged INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * The same DAO object is returned on every call for this helper.
     */
    fun inAppPurchasedDao(): InAppPurchasedDao = inAppDao

    fun subscriptionPurchasedDao(): SubscriptionPurchasedDao = subscriptionDao

    private val inAppDao = object : InAppPurchasedDao {
        override fun getInAppPurchasedItems(): Single<List<InAppPurchasedItem>> = Single.fromCallable {
            // The query runs when the Single is subscribed, and columns are read by their position
            // in the SELECT: 0 product_id, 1 purchase_token, 2 acknowledged.
            readableDatabase.rawQuery("SELECT product_id, purchase_token, acknowledged FROM in_app_purchased", null).use { c ->
                val items = ArrayList<InAppPurchasedItem>()
                // Any nonzero acknowledged value reads as true.
                while (c.moveToNext()) items.add(InAppPurchasedItem(c.getString(0), c.getString(1), c.getInt(2) != 0))
                items
            }
        }

        // The stored rows become exactly these items; an empty list clears the table.
        override fun saveInAppPurchasedItems(items: List<InAppPurchasedItem>) {
            replaceAll("in_app_purchased", items.map {
                ContentValues().apply {
                    put("product_id", it.productId)
                    put("purchase_token", it.purchaseToken)
                    put("acknowledged", if (it.isAcknowledged) 1 else 0)
                }
            })
        }
    }

    private val subscriptionDao = object : SubscriptionPurchasedDao {
        override fun getSubscriptionPurchasedItems(): Single<List<SubscriptionPurchasedItem>> = Single.fromCallable {
            // Columns read by position: 0 product_id, 1 purchase_token, 2 purchase_time, 3
            // acknowledged.
            readableDatabase.rawQuery("SELECT product_id, purchase_token, purchase_time, acknowledged FROM subscription_purchased", null).use { c ->
                val items = ArrayList<SubscriptionPurchasedItem>()
                // Any nonzero acknowledged value reads as true.
                while (c.moveToNext()) items.add(SubscriptionPurchasedItem(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3) != 0))
                items
            }
        }

        // The stored rows become exactly these items; an empty list clears the table.
        override fun saveSubscriptionPurchasedItems(items: List<SubscriptionPurchasedItem>) {
            replaceAll("subscription_purchased", items.map {
                ContentValues().apply {
                    put("product_id", it.productId)
                    put("purchase_token", it.purchaseToken)
                    put("purchase_time", it.purchaseTime)
                    put("acknowledged", if (it.isAcknowledged) 1 else 0)
                }
            })
        }
    }

    /**
     * Deletes and inserts in one transaction, so a failure midway rolls back to the old rows.
     */
    private fun replaceAll(table: String, rows: List<ContentValues>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete(table, null, null)
            // A duplicate token in rows keeps only the later row; two items with token "t" give
            // one row holding the second item's values.
            rows.forEach { db.insertWithOnConflict(table, null, it, SQLiteDatabase.CONFLICT_REPLACE) }
            // Without this mark, endTransaction rolls the delete back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }


    companion object {
        /**
         * Volatile lets a thread see an instance another thread created, which the check outside
         * the lock needs.
         */
        @Volatile
        private var instance: PurchasedDatabase? = null

        /**
         * The first caller's application context is kept, and the contexts of later callers are
         * ignored.
         */
        fun getInstance(context: Context): PurchasedDatabase =
            instance ?: synchronized(this) { instance ?: PurchasedDatabase(context).also { instance = it } }
    }
}
