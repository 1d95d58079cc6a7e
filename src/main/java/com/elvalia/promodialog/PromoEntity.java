/*
 * Holds one promoted app's package, title, message and candidate images. It builds the store link
 * from the package and picks an image at random.
 */
package com.elvalia.promodialog;

import android.content.Context;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class PromoEntity {
	
    public int ID;
    String title ;
    String message ;
    private String packageName  ;
    
    /**
     * This array may be null. In that case getNextImageResId falls back to the rush promo image.
     */
    int[] imageResIdArray;
    
    public PromoEntity(int inID, String inPackageName,String inTitle, String inMessage, int[] inImageResIdArray) {
        this.ID=inID;
        this.packageName= inPackageName;
        this.title= inTitle;
        this.message= inMessage;
        this.imageResIdArray = inImageResIdArray;
    }
    
    public String getMarketUrl(){
        return "market://details?id=" + packageName;
    }
    
    /**
     * n runs from 1 to 50 and is reduced modulo the array's length. For example, with three images
     * and n = 50 the index is 2. An empty non-null array makes the modulo throw
     * ArithmeticException.
     */
    public int getNextImageResId(){
        int resId = 0;
        if (imageResIdArray != null){
            Random rand = new Random();
            int n = rand.nextInt(50) + 1; 
            resId = imageResIdArray[n % imageResIdArray.length];
        }else{
            resId = R.drawable.promo_rush;
        }
        return resId;
    }
     
    String newPrice;
    String diskUrl;
    public boolean isAppNew = false;
    public boolean isAppFree = false;
    
    boolean isOnSale=false;
    String salePercentage;
    
    String[] doNotShowThisPromoList;

    String imageUrl;

    public static PromoEntity loadParametersFromResources(Context context, int RESOURCE_NAME ){

        String result = "" ;

        PromoEntity resultParameter = null ;

        try{
            // Open the raw resource
            InputStream fstream = context.getResources().openRawResource(RESOURCE_NAME);
            // Get the object of DataInputStream
            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            //Read File Line By Line
            while ((strLine = br.readLine()) != null)   {
                result += strLine ;
            }
            //Close the input stream
            in.close();
        }catch (Exception e){//Catch exception if any
            System.err.println("Error: " + e.getMessage());
        }
        return resultParameter ;

    }

}
