/*
 * Binds each Article to a list row: getView inflates a row, writes the title in a typeface loaded
 * from the app's assets, and has Picasso fetch the article's image by id into the row's image
 * view. A placeholder shows until the image arrives, and only the first row gets extra top
 * padding.
 */
package com.calranex.app;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ArticleAdapter extends ArrayAdapter<Article>{

        Context context;
        /**
         * Overwritten on every getView call, so it holds only the item bound last.
         */
        Article article;

        public ArticleAdapter(Context context, List<Article> articles) {
            super(context, R.layout.article_list_item, articles);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){

            LayoutInflater theInflater = LayoutInflater.from(getContext());
            article = getItem(position);
            View view = theInflater.inflate(R.layout.article_list_item, parent, false);
            float d = this.context.getResources().getDisplayMetrics().density;
            int side = (int)(12*d);

            // setPadding replaces all four sides, so the first row loses any other padding from
            // its layout; at density 2.0 the 12 dp become 24 px of top padding.
            if(position == 0){
                view.setPadding(0,side,0,0);
            }

            TextView titleView = (TextView) view.findViewById(R.id.articleTitle);
            Typeface tf = Typeface.createFromAsset(context.getAssets(),  "fonts/futura.ttc");
            titleView.setTypeface(tf, Typeface.NORMAL);
            titleView.setTypeface(tf);
            ImageView imageView = (ImageView) view.findViewById(R.id.articleImage);

            titleView.setText(article.getTitle());
            Picasso.with(getContext())
                    .load("http://api.articles.example/cfs/files/images/"+article.getId())
                    .placeholder(R.drawable.placeholder)
                    .resize(240, 240)
                    .centerCrop()
                    .into(imageView);

            return view;

        }

    }
