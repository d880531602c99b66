/*
 * Immutable set of layout options for placing a banner, made through the nested builder. The
 * builder starts from defaults, and each setter returns the builder for chaining. build hands the
 * builder to the private constructor, which copies its values into final fields.
 */
package io.emma.android.model;

import java.util.ArrayList;
import java.util.List;

public class EMMABannerParams
{
    private final int parentViewId;
    private final int indexIntoParent;
    private final int offsetTop;
    private final int offsetBottom;
    /**
     * Classes the banner is limited to; the builder default is an empty list.
     */
    private final List<Class<?>> limitedTo;

    public int getIndexIntoParent()
    {
        return indexIntoParent;
    }

    public List<Class<?>> getLimitedTo()
    {
        return limitedTo;
    }

    public int getOffsetBottom()
    {
        return offsetBottom;
    }

    public int getOffsetTop()
    {
        return offsetTop;
    }

    public int getParentViewId()
    {
        return parentViewId;
    }

    private EMMABannerParams(Builder builder)
    {
        this.parentViewId = builder.parentViewId;
        this.indexIntoParent = builder.indexIntoParent;
        this.offsetTop = builder.offsetTop;
        this.offsetBottom = builder.offsetBottom;
        // The list itself is not copied, so the built params and the builder share it. Later
        // changes to that list show through.
        this.limitedTo = builder.limitedTo;
    }

    public static class Builder
    {
        private int parentViewId;
        private int indexIntoParent;
        private int offsetTop;
        private int offsetBottom;
        private List<Class<?>> limitedTo;

        /**
         * Offsets and the parent view ID default to -1 and the child index to 0. A caller that
         * sets nothing gets those values back from the getters.
         */
        public Builder()
        {
            this.offsetTop = -1;
            this.offsetBottom = -1;
            this.limitedTo = new ArrayList<>();
            this.parentViewId = -1;
            this.indexIntoParent = 0;
        }

        public EMMABannerParams build()
        {
            return new EMMABannerParams(this);
        }

        public Builder setIndexIntoParent(int indexIntoParent)
        {
            this.indexIntoParent = indexIntoParent;
            return this;
        }

        /**
         * Replaces the default empty list; passing null makes getLimitedTo return null.
         */
        public Builder setLimitedTo(List<Class<?>> limitedTo)
        {
            this.limitedTo = limitedTo;
            return this;
        }

        public Builder setOffsetBottom(int offset)
        {
            this.offsetBottom = offset;
            return this;
        }

        public Builder setOffsetTop(int offset)
        {
            this.offsetTop = offset;
            return this;
        }

        public Builder setParentViewId(int id)
        {
            this.parentViewId = id;
            return this;
        }
    }
}
